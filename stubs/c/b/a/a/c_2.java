// Billing stand-in (no store): the result of a billing call.
package c.b.a.a;

public class c_2 {
    private final int response;
    private final String message;

    /** A response of 0 is success, any other a failure. */
    public c_2(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /** Success. */
    public boolean c() {
        return response == 0;
    }

    /** Failure. */
    public boolean b() {
        return !c();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
