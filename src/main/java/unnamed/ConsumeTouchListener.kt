/*
 * Touch listener singleton that claims every touch, so the view's own handling never sees it.
 */
package unnamed

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    val instance: ConsumeTouchListener get() = this

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
