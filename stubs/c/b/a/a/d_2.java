// Billing stand-in (no store): the inventory of the products the user owns.
package c.b.a.a;

public class d_2 {
    private final e_2[] purchases;

    public d_2(e_2... purchases) {
        this.purchases = purchases;
    }

    /** The owned purchase of a product, or null. */
    public e_2 d(String sku) {
        for (e_2 purchase : purchases) {
            if (purchase.b().equals(sku)) {
                return purchase;
            }
        }
        return null;
    }
}
