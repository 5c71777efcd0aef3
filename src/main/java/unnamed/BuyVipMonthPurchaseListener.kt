/*
 * Reacts to the monthly-VIP purchase result. A failure is logged and ends the call. A success for
 * the activity's buyMonthProductId calls b on the default MMKV with "buy_month" and true, and also
 * shows a toast when AnalyticsSwitch is enabled.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.main.BuyVipActivity
import com.tencent.mmkv.MMKV

class BuyVipMonthPurchaseListener(
    private val activity: BuyVipActivity
) : BillingHelper.PurchaseListener {

    override fun onPurchaseResult(billingResult: BillingStatus, purchase: PurchaseInfo?) {

        if (billingResult.isFailure()) {
            Log.e(activity.localClassName, "Error purchasing: $billingResult")
            return
        }

        Log.i(activity.localClassName, "Purchase successful.")
        val productId = purchase!!.getProductId()

        // Any other product id gets only the success log above.
        if (productId == activity.buyMonthProductId) {
            MMKV.defaultMMKV().b("buy_month", true)
            if (AnalyticsSwitch.isEnabled()) {
                ToastUtils.show("购买成功，开始消费")
            }
            Log.i(activity.localClassName, "Purchase is gas. Starting gas consumption.")
        }
    }
}
