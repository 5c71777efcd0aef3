/*
 * Reports the outcome of billing setup for BuyVipActivity by logging the caller-supplied success
 * or error message. For a forever purchase, a failed setup instead calls b on the default MMKV
 * with "buy_forever" and false.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.main.BuyVipActivity
import com.tencent.mmkv.MMKV

class BuyVipSetupListener(
    private val activity: BuyVipActivity,
    private val foreverBuy: Boolean,
    private val errorMessage: String,
    private val successMessage: String
) : BillingHelper.SetupListener {

    override fun onSetupResult(purchase: PurchaseInfo?, billingResult: BillingStatus) {
        if (billingResult.isError()) {
            Log.e("PayMethodActivity", "Problem setting up In-app Billing: $billingResult")
            // When foreverBuy is true, errorMessage is not logged.
            if (!foreverBuy) Log.i(activity.localClassName, errorMessage)
            else MMKV.defaultMMKV().b("buy_forever", false)
        } else {
            Log.i(activity.localClassName, successMessage)
        }
    }
}
