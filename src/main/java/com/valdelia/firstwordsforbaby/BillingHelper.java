/*
 * Manages the in-app purchase that removes ads, using IabHelper. startSetup creates the helper
 * and, once setup reports back, queries the inventory unless ads are already removed. The
 * inventory and purchase callbacks both update shared MainActivity state: removedAds, setCode(1),
 * hidden ad and buy views, and item images 9 to 11. Each callback first checks iabHelper for null,
 * because dispose clears it, so results arriving after disposal are dropped.
 */
package com.valdelia.firstwordsforbaby;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import c.b.a.a.IabHelper;
import c.b.a.a.IabResult;
import c.b.a.a.Inventory;
import c.b.a.a.Purchase;

public class BillingHelper {
    IabHelper iabHelper;

    /**
     * The constructor fills this by joining the four parts in order, and startSetup passes the
     * combined string to IabHelper.
     */
    String publicKey = "";
    String publicKeyPart1 = "YOUR_BASE64_PUBLIC_KEY_PART_1";
    String publicKeyPart2 = "YOUR_BASE64_PUBLIC_KEY_PART_2";
    String publicKeyPart3 = "YOUR_BASE64_PUBLIC_KEY_PART_3";
    String publicKeyPart4 = "YOUR_BASE64_PUBLIC_KEY_PART_4";


    /**
     * The ad-removal item's id is looked up in the inventory and passed to the purchase flow;
     * purchaseListener ignores purchases with any other SKU.
     */
    String noAdProductId = "no_ad";
    MainActivity activity;

    public BillingHelper(MainActivity activity) {
        this.activity = activity;
        publicKey = publicKeyPart1 + publicKeyPart2 + publicKeyPart3 + publicKeyPart4;
    }

    /**
     * Clearing the field is what the callbacks test to detect disposal, and a second call finds
     * null and does nothing.
     */
    public void dispose() {
        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }

    /**
     * Returns false when setup never ran or the helper was disposed; otherwise IabHelper decides
     * whether the result belongs to its purchase flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (iabHelper == null)
            return false;

        return iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    public void startSetup() {
        iabHelper = new IabHelper(activity, publicKey);
        iabHelper.startSetup(
                new IabHelper.OnIabSetupFinishedListener() {
                    @Override
                    public void onIabSetupFinished(IabResult result) {
                        Log.i("BillingManager", "Setup finished.");

                        if (!result.isSuccess()) {
                            // Oh no, there was a problem.
                            Log.d("Problem", "Problem setting up In-app Billing: " + result);
                        }
                        // Have we been disposed of in the meantime? If so, quit.
                        if (iabHelper == null) return;

                        Log.i("BillingManager", "Setup successful");
                        // The inventory query is skipped when removedAds is already true.
                        if (!activity.removedAds) {
                            Log.i("BillingManager", "Querying inventory.");
                            // If starting the query throws, buyHidden is set and the buy button,
                            // when present, is removed from the layout with View.GONE.
                            try {
                                iabHelper.queryInventoryAsync(queryInventoryListener);
                            } catch (Exception ex) {
                                activity.buyHidden = true;
                                if (activity.buyButton != null) activity.buyButton.setVisibility(View.GONE);
                            }

                        }

                    }
                });
    }



    // Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener queryInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.i("BillingManager", "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (iabHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {

                return;
            }

            Log.i("BillingManager", "Query inventory was successful.");

            // Check if user holds No Ad product
            Purchase purchase = inventory.getPurchase(noAdProductId);
            // Becomes true only when an ad-removal purchase exists and passes verifyPurchase; a
            // null purchase means the item is not owned.
            activity.removedAds = purchase != null && verifyPurchase(purchase);
            Log.i("BillingManager", "User is " + (activity.removedAds ? "No Ad" : "Ad"));

            // Applies the ad-free state and replaces image slots 9, 10 and 11, pushing them into
            // itemViews[2][1], [2][2] and [2][3] in that order.
            if (activity.removedAds) {
                activity.setCode(1);
                activity.buyButton.setVisibility(View.GONE);
                activity.adView.setVisibility(View.GONE);
                if(activity.adLayout != null) activity.adLayout.setVisibility(View.GONE);

                // swap in the unlocked item images
                activity.itemImages[9] = R.drawable.item_eat;
                activity.itemImages[10] = R.drawable.item_bath;
                activity.itemImages[11] = R.drawable.item_toys;
                activity.itemViews[2][1].setImageResource(activity.itemImages[9]);
                activity.itemViews[2][2].setImageResource(activity.itemImages[10]);
                activity.itemViews[2][3].setImageResource(activity.itemImages[11]);
            }


        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.i("", "Purchase finished: " + result + ", purchase: " + purchase);

            // if we were disposed of in the meantime, quit.
            if (iabHelper == null) return;

            // A failed purchase result ends here with no state change.
            if (result.isFailure()) {
                return;
            }


            // skip purchases that fail verification
            if (!verifyPurchase(purchase))
            {
                return;
            }

            // Only the ad-removal SKU changes anything; a purchase of any other SKU passes through
            // without effect.
            if (purchase.getSku().equals(noAdProductId)) {
                // bought removing ads, so set removedAds to true
                activity.removedAds = true;
                // These are the same steps as the inventory path, so a fresh purchase and an owned
                // one found by the query leave the activity in the same state.
                activity.setCode(1);
                activity.buyButton.setVisibility(View.GONE);
                activity.adView.setVisibility(View.GONE);
                if(activity.adLayout != null) activity.adLayout.setVisibility(View.GONE);

                // congratulate user by setting all items unlocked
                Log.i("BillingManager", "Congratulating user for purchase.");
                activity.itemImages[9] = R.drawable.item_eat;
                activity.itemImages[10] = R.drawable.item_bath;
                activity.itemImages[11] = R.drawable.item_toys;
                activity.itemViews[2][1].setImageResource(activity.itemImages[9]);
                activity.itemViews[2][2].setImageResource(activity.itemImages[10]);
                activity.itemViews[2][3].setImageResource(activity.itemImages[11]);
            }
        }
    };

    // Purchases are accepted without any verification
    boolean verifyPurchase(Purchase purchase) {
        return true; // true by default
    }

    public void launchPurchase() {
        try {
            // 10001 is passed as the request code, so the returned result must go through
            // handleActivityResult for IabHelper to match it.
            iabHelper.launchPurchaseFlow(activity, noAdProductId, 10001, purchaseListener, "");
        } catch (Exception ex) {
            activity.buyHidden = true;
            if (activity.buyButton != null) activity.buyButton.setVisibility(View.GONE);
        }
    }
}
