// Plain ad stand-in (no ad network): a banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    /** The standard banner, 320x50 dp. */
    public static final AdSize g = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
