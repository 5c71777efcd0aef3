/*
 * Handles a billing query result. On success it checks the permanent product before the monthly
 * one and stores the matching flag in the default MMKV store. It shows a toast only when
 * AnalyticsSwitch is enabled. A failed query can only toast. If both products are owned, only
 * buy_forever is recorded.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.main.Main1Activity
import com.tencent.mmkv.MMKV

class PurchaseResultListener(private val activity: Main1Activity) :
    BillingHelper.PurchaseListener {
    override fun onPurchaseResult(result: PurchaseQueryResult, purchases: PurchaseList) {
        if (result.isSuccess) {
            if (purchases.hasPurchase("test_buy_0001")) {
                //支持永久购买的产品
                Log.i(activity.localClassName, "商品已购买")

                // This listener only ever sets the flags to true; nothing here clears buy_forever
                // or buy_month.
                MMKV.defaultMMKV().let {
                    it.encode("buy_forever", true)
                }
                val showToast = AnalyticsSwitch.isEnabled()
                if (showToast) {
                    ToastUtils.show("商品已购买")
                }
            } else if (purchases.hasPurchase("test_month_0001")) {
                //支持一个月的消费时长
                Log.i(activity.localClassName, "商品包月已购买")
                MMKV.defaultMMKV().encode("buy_month", true)
                val showToast = AnalyticsSwitch.isEnabled()
                if (showToast) {
                    ToastUtils.show("商品包月已购买")
                }
            } else {
                Log.i(activity.localClassName, "商品未购买")
            }

        } else {
            val showToast = AnalyticsSwitch.isEnabled()
            if (showToast) {
                ToastUtils.show("查询失败")
            }

        }
    }
}
