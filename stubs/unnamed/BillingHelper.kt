// Stand-in for the Play in-app billing helper (the IabHelper of Google's billing sample, named BillingHelper
// here): Google Play's billing service does not exist on this host. Setup succeeds, a purchase query finds
// nothing bought and every purchase flow ends as not bought; no key, no bypass. Only test code may set
// paidForTest to product ids that then count as bought.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

typealias BillingStatus = BillingHelperResult
typealias PurchaseQueryResult = BillingHelperResult

class BillingHelper(context: Context, base64PublicKey: String) {

    companion object {
        /** Product ids reported as bought. Empty (unpaid) unless a test sets it. */
        @JvmField
        var paidForTest: Set<String> = emptySet()

        private const val OK = 0
        private const val USER_CANCELED = 1
    }

    class BillingException(message: String) : Exception(message)

    interface BillingListener {
        fun onSetupFinished(result: BillingHelperResult)
    }

    /** One name for both answers: a purchase flow's end, and a purchase query's inventory. */
    interface PurchaseListener {
        fun onPurchaseResult(billingResult: BillingStatus, purchase: PurchaseInfo?) {}
        fun onPurchaseResult(result: PurchaseQueryResult, purchases: PurchaseList) {}
    }

    /** Answers consumeAsync. */
    interface SetupListener {
        fun onSetupResult(purchase: PurchaseInfo?, billingResult: BillingStatus)
    }

    private var debugLogging = false

    fun enableDebugLogging(enable: Boolean) {
        debugLogging = enable
    }

    private fun debug(message: String) {
        if (debugLogging) Log.d("BillingHelper", message)
    }

    fun startSetup(listener: BillingListener) {
        debug("startSetup")
        listener.onSetupFinished(BillingHelperResult(OK, "Setup successful."))
    }

    fun queryPurchases(listener: PurchaseListener) {
        debug("queryPurchases: owned $paidForTest")
        listener.onPurchaseResult(BillingHelperResult(OK, "Inventory refresh successful."), PurchaseList(paidForTest))
    }

    fun launchPurchaseFlow(activity: Activity, sku: String, requestCode: Int, listener: PurchaseListener) =
        purchase(sku, listener)

    fun launchSubscriptionPurchaseFlow(activity: Activity, sku: String, requestCode: Int, listener: PurchaseListener) =
        purchase(sku, listener)

    private fun purchase(sku: String, listener: PurchaseListener) {
        debug("purchase flow for $sku")
        if (sku in paidForTest) {
            listener.onPurchaseResult(BillingHelperResult(OK, "Success"), Purchase(sku))
        } else {
            listener.onPurchaseResult(BillingHelperResult(USER_CANCELED, "Not bought: no Play billing on this host"), null)
        }
    }

    /** No purchase screen is ever started, so no activity result belongs to the helper. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false

    fun consumeAsync(purchase: Purchase, listener: SetupListener) {
        debug("consume ${purchase.getProductId()}")
        listener.onSetupResult(purchase, BillingHelperResult(OK, "Successful consume of sku ${purchase.getProductId()}"))
    }
}
