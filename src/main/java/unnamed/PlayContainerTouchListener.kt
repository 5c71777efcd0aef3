package unnamed

import android.view.MotionEvent
import android.view.View
import com.elritia.musicoco.main.Main1Activity
import kotlin.math.abs

/**
 * The mini player: a tap opens the play page; a swipe left plays the next song, a swipe right
 * the previous one, with a short vibration when that setting is on.
 */
class PlayContainerTouchListener(private val activity: Main1Activity) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activity.touchStartX = event.rawX
                activity.touchStartY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - activity.touchStartX
                val dy = event.rawY - activity.touchStartY
                val threshold = activity.swipeThreshold
                if (abs(dx) >= threshold && abs(dx) > abs(dy)) {
                    activity.vibrate()
                    if (dx < 0) PlayControlManager.playService?.playNext() else PlayControlManager.playService?.playPrevious()
                } else if (abs(dx) < threshold && abs(dy) < threshold) {
                    v.performClick()
                    activity.showPlayPage(true)
                }
            }
        }
        return true
    }
}
