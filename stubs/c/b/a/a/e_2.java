// Billing stand-in (no store): a purchase.
package c.b.a.a;

public class e_2 {
    private final String sku;

    public e_2(String sku) {
        this.sku = sku;
    }

    /** The product bought. */
    public String b() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
