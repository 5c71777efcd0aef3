/*
 * Supplies the TextViews that a ViewSwitcher swaps between. Each one is inflated from
 * view_switcher_textview with wrap-content frame params and white, left-aligned, single-line text.
 * isSelected is set to true because a marquee only scrolls on a selected or focused view.
 * marqueeRepeatLimit -1 makes the marquee repeat forever.
 */
package unnamed

import com.elritia.musicoco.R
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.elritia.musicoco.main.Main1Activity

class TextViewFactory(private val activity: Main1Activity) : ViewSwitcher.ViewFactory {

    override fun makeView(): TextView {
        return (activity.layoutInflater.inflate(
            R.layout.view_switcher_textview,
            null
        ) as TextView).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(Color.WHITE)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            isSelected = true
            setLines(1)
            gravity = Gravity.LEFT
        }
    }
}
