// Plain ad stand-in (no ad network): the callback of a full-screen ad load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** The ad is loaded and ready to show. */
    public abstract void onAdLoaded(InterstitialAd ad);
}
