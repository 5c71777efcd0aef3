package unnamed

import android.view.View
import com.elritia.musicoco.main.BuyVipActivity

/**
 * Delegates the tap to BuyVipActivity.buyForever on the host activity.
 */
class BuyVipForeverClickListener(val activity: BuyVipActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.buyForever()
    }
}
