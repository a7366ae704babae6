// Billing stand-in (no store): the inventory of the products the user owns.
package c.b.a.a;

public class Inventory {
    private final Purchase[] purchases;

    public Inventory(Purchase... purchases) {
        this.purchases = purchases;
    }

    /** The owned purchase of a product, or null. */
    public Purchase getPurchase(String sku) {
        for (Purchase purchase : purchases) {
            if (purchase.getSku().equals(sku)) {
                return purchase;
            }
        }
        return null;
    }
}
