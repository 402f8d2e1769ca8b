// Stand-in for the AdMob banner service, which is not rebuilt here: only the size the app asks for.
package com.google.ads;

public class AdSize {
    /** The standard banner, 320x50 density-independent pixels. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
