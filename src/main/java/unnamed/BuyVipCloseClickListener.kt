/*
 * Closes the given activity on every click; the clicked view is ignored.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.BuyVipActivity

class BuyVipCloseClickListener(activity: BuyVipActivity) :View.OnClickListener {

    val activity = activity

    override fun onClick(v: View?) {
        activity.finish()
    }
}
