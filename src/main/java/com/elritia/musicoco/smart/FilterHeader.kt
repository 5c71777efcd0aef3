/*
 * Supplies a fixed pull-down header for a SmartRefreshLayout. It inflates the drag_filter_header
 * layout into itself as one 80dp-high child with 10dp margins on the left, right and top, and
 * hands itself to the layout through getView. Its drag, state and animation callbacks are empty,
 * so the header does not change or animate while pulled. Beyond the layout, the only behaviour it
 * sets is the Translate spinner style and the fixed wait returned from onFinish.
 */
package com.elritia.musicoco.smart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elritia.musicoco.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import unnamed.dpToPx
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * HeaderContainer
 */

class FilterHeader(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * The one- and two-argument forms let the view be built from code and from XML, where
     * inflation passes the attribute set.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    init {
        // Inflating with a null root drops the XML root's own layout attributes, so size and
        // margins come only from lp below.
        val view = LayoutInflater.from(context).inflate(R.layout.drag_filter_header, null, false)
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(80f))
        lp.leftMargin = dpToPx(10f)
        lp.rightMargin = dpToPx(10f)
        lp.topMargin = dpToPx(10f)
        addView(view, lp)
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {

    }

    /**
     * The success flag is not read, so a failed refresh waits just as long.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 500//延迟500毫秒之后再弹回
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, extendHeight: Int) {

    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

}
