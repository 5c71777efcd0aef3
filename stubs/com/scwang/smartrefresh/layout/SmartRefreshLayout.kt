// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): not served (2.x is AndroidX
// under another package). A pull-down container: pulling the content down at its top shows the
// header above it; autoRefresh opens the header and refreshes, finishRefresh closes it.
package com.scwang.smartrefresh.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

/**
 * Only a header is supported: no footer is found or laid out, and onLoadMore and the listener's
 * footer callbacks are never called, unlike SmartRefreshLayout, which loads more from a footer.
 */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs), RefreshLayout, RefreshKernel {
    private var header: RefreshHeader? = null
    private var content: View? = null
    private var listener: OnMultiPurposeListener? = null
    private var state = RefreshState.None
    private var spinner = 0
    private var enableRefresh = true
    private var translateContent = true
    private var initialized = false
    private var animator: ValueAnimator? = null
    private var downY = 0f
    private var dragStartSpinner = 0
    private var dragging = false
    private var gestureOver = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val headerHeight get() = header?.getView()?.measuredHeight ?: 0
    private val maxDrag get() = headerHeight * 5 / 2

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RefreshHeader && header == null) header = child else if (content == null) content = child
        }
    }

    /** Opens the header and starts refreshing. */
    fun autoRefresh(): Boolean {
        if (state == RefreshState.Refreshing) return false
        endGesture()
        startRefresh()
        return true
    }

    /** Whether the content moves down with the header. */
    fun setEnableHeaderTranslationContent(enabled: Boolean): SmartRefreshLayout {
        translateContent = enabled
        applySpinner()
        return this
    }

    /** Whether pulling down works at all. */
    fun setEnableRefresh(enabled: Boolean): SmartRefreshLayout {
        enableRefresh = enabled
        return this
    }

    fun setOnMultiPurposeListener(listener: OnMultiPurposeListener): SmartRefreshLayout {
        this.listener = listener
        return this
    }

    /** The header stays open as long as it asks, then closes. */
    fun finishRefresh(): SmartRefreshLayout {
        if (state != RefreshState.Refreshing) return this
        endGesture()
        val delay = header?.onFinish(this as RefreshLayout, true) ?: 0
        listener?.onHeaderFinish(header, true)
        // State goes straight from Refreshing to None, and release goes straight from
        // ReleaseToRefresh to Refreshing; SmartRefreshLayout passes through RefreshFinish and
        // RefreshReleased between them.
        setState(RefreshState.None)
        animateSpinner(0, delay.toLong())
        return this
    }

    fun getState(): RefreshState = state

    private fun startRefresh() {
        setState(RefreshState.Refreshing)
        header?.onStartAnimator(this as RefreshLayout, headerHeight, maxDrag)
        listener?.onHeaderStartAnimator(header, headerHeight, maxDrag)
        listener?.onRefresh(this)
        if (headerHeight > 0) animateSpinner(headerHeight)
    }

    private fun endGesture() {
        if (dragging) gestureOver = true
        dragging = false
    }

    private fun setState(newState: RefreshState) {
        if (state == newState) return
        val old = state
        state = newState
        header?.onStateChanged(this as RefreshLayout, old, newState)
        listener?.onStateChanged(this, old, newState)
    }

    private fun applySpinner() {
        header?.getView()?.translationY = spinner.toFloat()
        content?.translationY = if (translateContent) spinner.toFloat() else 0f
    }

    private fun moveSpinner(value: Int, isDragging: Boolean) {
        spinner = value
        applySpinner()
        val height = headerHeight
        val percent = if (height == 0) 0f else value.toFloat() / height
        header?.onMoving(isDragging, percent, value, height, maxDrag)
        listener?.onHeaderMoving(header, isDragging, percent, value, height, maxDrag)
    }

    private fun animateSpinner(to: Int, delay: Long = 0) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(spinner, to).apply {
            startDelay = delay
            duration = 250
            addUpdateListener { moveSpinner(it.animatedValue as Int, false) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (animator === animation) animator = null
                }
            })
            start()
        }
    }

    private fun canDrag(dy: Float) = enableRefresh && header != null && !gestureOver &&
            content?.canScrollVertically(-1) != true && (dy > touchSlop || (spinner > 0 && dy < -touchSlop))

    private fun startDrag(y: Float) {
        animator?.cancel()
        dragging = true
        downY = y
        dragStartSpinner = spinner
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                dragging = false
                gestureOver = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && canDrag(ev.y - downY)) startDrag(ev.y)
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return enableRefresh && header != null
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    if (!canDrag(ev.y - downY)) return true
                    startDrag(ev.y)
                }
                // The spinner follows half the finger distance in a straight line, capped at
                // maxDrag; SmartRefreshLayout damps the pull more the further it goes.
                val value = (dragStartSpinner + (ev.y - downY) / 2).toInt().coerceIn(0, maxDrag)
                if (state != RefreshState.Refreshing) {
                    setState(if (value >= headerHeight) RefreshState.ReleaseToRefresh else RefreshState.PullDownToRefresh)
                }
                moveSpinner(value, true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) release()
        }
        return true
    }

    private fun release() {
        dragging = false
        when (state) {
            RefreshState.ReleaseToRefresh -> {
                header?.onReleased(this as RefreshLayout, headerHeight, maxDrag)
                listener?.onHeaderReleased(header, headerHeight, maxDrag)
                startRefresh()
            }
            RefreshState.Refreshing -> animateSpinner(headerHeight)
            else -> {
                setState(RefreshState.None)
                animateSpinner(0)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        content?.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        header?.getView()?.let { measureChild(it, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        content?.layout(0, 0, r - l, b - t)
        header?.getView()?.let { it.layout(0, -it.measuredHeight, r - l, 0) }
        if (!initialized && header != null) {
            initialized = true
            header!!.onInitialized(this as RefreshKernel, headerHeight, maxDrag)
        }
        if (state == RefreshState.Refreshing && animator == null && !dragging) spinner = headerHeight
        applySpinner()
    }
}
