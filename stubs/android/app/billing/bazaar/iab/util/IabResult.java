/*
 * Stand-in for the Cafe Bazaar billing helper's result of a billing call (see IabHelper).
 */
package app.billing.bazaar.iab.util;

public class IabResult {

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }
}
