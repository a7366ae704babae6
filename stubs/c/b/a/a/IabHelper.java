// Billing stand-in (no store): the in-app billing helper. It answers unpaid: setup succeeds, the
// inventory owns nothing and every purchase flow fails with no purchase.
package c.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
    /** Told when setup is finished. */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Told when the inventory query is finished. */
    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    /** Told when a purchase flow is finished. */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public IabHelper(Context context, String publicKey) {
    }

    /** Sets up billing. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    /** Queries the products owned. */
    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory());
    }

    /** Starts the purchase flow of a product. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
            String extraData) {
        listener.onIabPurchaseFinished(new IabResult(1, "User canceled."), null);
    }

    /** Handles the result of its own purchase activity; this stand-in starts none. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Releases billing. */
    public void dispose() {
    }
}
