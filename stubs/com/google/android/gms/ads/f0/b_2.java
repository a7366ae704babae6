// Plain ad stand-in (no ad network): the callback of a full-screen ad load.
package com.google.android.gms.ads.f0;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {
    /** The load failed. */
    public abstract void a(LoadAdError loadAdError);

    /** The ad is loaded and ready to show. */
    public abstract void b(a_2 ad);
}
