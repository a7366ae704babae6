// Plain ad stand-in (no ad network): starting the ad library reports it ready.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.e0.b_2;
import com.google.android.gms.ads.e0.c_2;

public class MobileAds {
    private MobileAds() {
    }

    /** Initializes the ads library and tells the listener that it is done. */
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
