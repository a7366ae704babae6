package com.valdelia.firstwordsforbaby;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PromoHelper {
    // This app's store page, opened by a 4 or 5 star rating.
    public static final String urlPrefix = "market://details?id=";
    public static final String urlSuffix = "com.valdelia.firstwordsforbaby";
    // The promoted app's store page, opened by the two accepting banners.
    public static final String storeUrl = urlPrefix + "YOUR_PROMOTED_APP_ID";

    // bannerThird is the large top banner, bannerSecond the lower-right one and bannerMain the
    // lower-left one that refuses.
    public static Bitmap bannerMain;
    public static Bitmap bannerSecond;
    public static Bitmap bannerThird;

    MainActivity activity;

    public PromoHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // The exit promotion is built only while it was neither followed nor refused.
        if (activity.getChoiceType() != 0 || activity.getNoCount() != 0) return;

        bannerMain = BitmapFactory.decodeResource(activity.getResources(), R.drawable.promo_main);
        bannerSecond = BitmapFactory.decodeResource(activity.getResources(), R.drawable.promo_second);
        bannerThird = BitmapFactory.decodeResource(activity.getResources(), R.drawable.promo_third);

        activity.buildPromoDialog();
    }
}
