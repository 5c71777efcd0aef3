/*
 * Reacts to the forever-VIP purchase result from BillingHelper. A failure is logged and ends the
 * call. A success for the activity's buyForeverProductId calls b on the default MMKV with
 * "buy_forever" and true; when AnalyticsSwitch is enabled, it also shows a toast and hands the
 * purchase to activity.handlePurchase.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.main.BuyVipActivity
import com.tencent.mmkv.MMKV

class BuyVipForeverPurchaseListener constructor(
    private val activity: BuyVipActivity
) : BillingHelper.PurchaseListener {

    override fun onPurchaseResult(billingResult: BillingStatus, purchase: PurchaseInfo?) {

        if (billingResult.isFailure()) {
            Log.e(activity.localClassName, "Error purchasing: $billingResult")
            return
        }

        Log.i(activity.localClassName, "Purchase successful.")
        // A non-failure result must carry a purchase, because a null purchase throws
        // NullPointerException here.
        val productId = purchase!!.getProductId()

        if (productId == activity.buyForeverProductId) {
            MMKV.defaultMMKV().b("buy_forever", true)
            if (AnalyticsSwitch.isEnabled()) {
                ToastUtils.show("购买成功，开始消费")
                activity.handlePurchase(
                    purchase, false,
                    "消费成功", "消费失败"
                )
            }
            Log.i(activity.localClassName, "Purchase is gas. Starting gas consumption.")
        }
    }
}
