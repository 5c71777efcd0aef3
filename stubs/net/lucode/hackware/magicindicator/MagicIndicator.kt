// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not served (JitPack only).
// A tab strip: the indicator hosts a navigator and passes page selections to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

interface IPagerNavigator {
    fun onPageSelected(position: Int)
    fun notifyDataSetChanged()
}

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var current: IPagerNavigator? = null

    var navigator: IPagerNavigator
        get() = current!!
        set(value) {
            current = value
            removeAllViews()
            addView(value as View, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

    fun onPageSelected(position: Int) {
        current?.onPageSelected(position)
    }
}
