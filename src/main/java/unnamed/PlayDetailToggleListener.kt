/*
 * Click handler that records the tap when tracking is enabled, then toggles the play detail
 * container between shown and gone and swaps the settings icon to match.
 */
package unnamed

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.Main1Activity

class PlayDetailToggleListener(internal val activity: Main1Activity) : View.OnClickListener {

    override fun onClick(v: View?) {
        PlayerEventTracker.instance.enabledOrNull()?.trackPlayerMore()
        // Only VISIBLE counts as shown; INVISIBLE or GONE both lead to showing the container.
        if (activity.findViewById<ConstraintLayout>(R.id.main_play_detail_container).visibility == View.VISIBLE) {
            activity.findViewById<ConstraintLayout>(R.id.main_play_detail_container).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.main_play_setting).setImageResource(2131558458)
        } else {
            activity.findViewById<ConstraintLayout>(R.id.main_play_detail_container).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.main_play_setting).setImageResource(2131558459)
        }
    }

}
