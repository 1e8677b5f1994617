// Local stand-in for the ads SDK class AdSize (no real ads; only holds a width and height).
package com.google.android.gms.ads;

public final class AdSize {

    /** Width of the screen. */
    public static final int FULL_WIDTH = -1;
    /** Height chosen from the screen. */
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
