// Local stand-in for the ads SDK class RequestConfiguration (no real ads; test device ids only matter to a real ad server).
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    private RequestConfiguration() {}

    public static class Builder {

        public Builder() {}

        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
