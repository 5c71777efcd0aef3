/*
 * When billing setup finishes, installs the purchase listener on success and otherwise logs the
 * result under the activity's class name.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.main.Main1Activity

class BillingSetupListener(private val activity: Main1Activity) : BillingHelper.BillingListener {

    override fun onSetupFinished(result: BillingHelperResult) {
        if (result.isSuccess()) {
            activity.setPurchaseListener()
        } else {
            Log.e(activity.localClassName, "Problem setting up In-app Billing: $result")
        }
    }
}
