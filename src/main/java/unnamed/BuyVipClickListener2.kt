package unnamed

import android.view.View
import com.elritia.musicoco.main.BuyVipActivity

/**
 * Delegates the tap to BuyVipActivity.invokeBuyForever with the host activity.
 */
class BuyVipClickListener2(val activity: BuyVipActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.buyForever()
    }
}
