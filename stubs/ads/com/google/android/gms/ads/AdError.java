// Local stand-in for the ads SDK class AdError (no real ads; a code and a message).
package com.google.android.gms.ads;

public class AdError {

    public static final String STAND_IN_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;

    /**
     * Domain is dropped, unlike the SDK.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
