// Local stand-in for the ads SDK class AdRequest (no real ads; sends nothing, and test devices only matter to a real ad server).
package com.google.android.gms.ads;


public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    /** The code every load of this stand-in fails with while test fill is off. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static class Builder {

        public Builder() {}

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
