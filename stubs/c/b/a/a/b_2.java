// Billing stand-in (no store): the in-app billing helper. It answers unpaid: setup succeeds, the
// inventory owns nothing and every purchase flow fails with no purchase.
package c.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class b_2 {
    /** Told when setup is finished. */
    public interface e_2 {
        void a(c_2 result);
    }

    /** Told when the inventory query is finished. */
    public interface f {
        void a(c_2 result, c.b.a.a.d_2 inventory);
    }

    /** Told when a purchase flow is finished. */
    public interface d_2 {
        void a(c_2 result, c.b.a.a.e_2 purchase);
    }

    public b_2(Context context, String publicKey) {
    }

    /** Sets up billing. */
    public void u(e_2 listener) {
        listener.a(new c_2(0, "Setup successful."));
    }

    /** Queries the products owned. */
    public void q(f listener) {
        listener.a(new c_2(0, "Inventory refresh successful."), new c.b.a.a.d_2());
    }

    /** Starts the purchase flow of a product. */
    public void k(Activity activity, String sku, int requestCode, d_2 listener, String extraData) {
        listener.a(new c_2(1, "User canceled."), null);
    }

    /** Handles the result of its own purchase activity; this stand-in starts none. */
    public boolean j(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** Releases billing. */
    public void d() {
    }
}
