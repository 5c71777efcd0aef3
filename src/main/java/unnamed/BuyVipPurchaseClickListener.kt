package unnamed

import android.view.View

import com.elritia.musicoco.main.BuyVipActivity

class BuyVipPurchaseClickListener(activity: BuyVipActivity) :View.OnClickListener {

    val activity = activity

    override fun onClick(v: View?) {
        // Every click calls buyMonth; the clicked view is not used.
        activity.buyMonth()
    }
}
