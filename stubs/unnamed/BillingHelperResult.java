// Stand-in for the Play in-app billing helper's result (IabResult of Google's billing sample), under the names
// the code uses: BillingHelperResult, BillingStatus, PurchaseQueryResult. Java so that callers may write both
// isSuccess() and isSuccess.
package unnamed;

public class BillingHelperResult {
    private final int response;
    private final String message;

    public BillingHelperResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public boolean isError() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "BillingHelperResult: " + message + " (response: " + response + ")";
    }
}
