// Plain ad stand-in (no ad network): a banner's size in dp.
package com.google.android.gms.ads;

public class AdSize {
    /** The banner as wide as the screen; this stand-in draws it 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
