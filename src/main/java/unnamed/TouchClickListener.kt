package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * 触摸按钮后的效果
 */
object TouchClickListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // One tap is one click: the lift ends it, the press and moves before it do nothing.
        if (event?.actionMasked == MotionEvent.ACTION_UP) v!!.performClick()
        return true
    }
}
