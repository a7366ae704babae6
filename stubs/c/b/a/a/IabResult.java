// Billing stand-in (no store): the result of a billing call.
package c.b.a.a;

public class IabResult {
    private final int response;
    private final String message;

    /** A response of 0 is success, any other a failure. */
    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /** Success. */
    public boolean isSuccess() {
        return response == 0;
    }

    /** Failure. */
    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
