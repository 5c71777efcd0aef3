package unnamed

import android.util.Log

import com.elritia.musicoco.main.BuyVipActivity

class BuyVipBillingListener(activity: BuyVipActivity) : BillingHelper.BillingListener {

    val activity = activity

    /**
     * vipReady is false after a failed setup and true otherwise. Only a failure logs and shows
     * the error dialog.
     */
    override fun onSetupFinished(result: BillingHelperResult) {
        if (!result.isSuccess()) {
            activity.vipReady = false
           Log.e("PayMethodActivity","Problem setting up In-app Billing: $result")
            activity.showPurchaseErrorDialog()
        }else{
            activity.vipReady = true
        }
    }

}
