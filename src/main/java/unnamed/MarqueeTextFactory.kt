/*
 * Builds the text views a ViewSwitcher swaps between, each one a single, centered, black line that
 * scrolls as a marquee.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.elritia.musicoco.main.fragment.PlayFragment

class MarqueeTextFactory(internal val fragment: PlayFragment) : ViewSwitcher.ViewFactory {

    override fun makeView(): TextView {
        val tv = fragment.getLayoutInflater().inflate(2131427452, null) as TextView
        tv.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        tv.setTextColor(Color.BLACK)
        tv.setSingleLine()
        tv.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee forever. Marquee only scrolls on a selected or focused view, so
        // the selection set next is what starts it.
        tv.marqueeRepeatLimit = -1
        tv.isSelected = true
        tv.setLines(1)
        tv.gravity = Gravity.CENTER
        return tv
    }
}
