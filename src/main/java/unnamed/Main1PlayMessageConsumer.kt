/*
 * An RxJava Consumer for Main1Activity's play-message countdown that holds the activity so each
 * tick can look up the message view.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.Main1Activity
import io.reactivex.functions.Consumer

// Hides the play message when the last tick arrives
class Main1PlayMessageConsumer(
        private val activity: Main1Activity
) : Consumer<Long> {
    override fun accept(aLong: Long?) {
        // The last tick is the duration minus one, so a duration of 5 matches tick 4; a null tick
        // never matches.
        if (aLong == Main1Activity.getPlayMessageDuration(activity) - 1) {
            // Only a visible view is animated, so a message that is already hidden is left alone.
            if (activity.findViewById<TextView>(R.id.main_play_message).visibility == View.VISIBLE) {
                val tv = activity.findViewById<TextView>(R.id.main_play_message)
                hideWithSlide(tv)//隐藏动画
            }
        }
    }
}
