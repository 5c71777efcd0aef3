package unnamed

import android.view.MotionEvent
import android.view.View

/**
 * 触摸按钮后的效果
 */
object TouchClickListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return v!!.performClick()
    }
}
