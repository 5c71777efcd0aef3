/*
 * A down within edgeSize of the left edge sets tracking, and a later move further right than the
 * touch slop and than its vertical travel sets dragging, which makes onInterceptTouchEvent take
 * the gesture from the children. While dragging, onTouchEvent moves the first child with the
 * finger and settles it on release.
 */
package com.elritia.musicoco.swipeback

import android.app.Activity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Holds an activity's content; a rightward drag that starts within the tracked edge moves the
 * content along, and letting go past a third of the width (or flinging) slides it out and finishes
 * the activity.
 */
class SwipeBackLayout(private val activity: Activity) : FrameLayout(activity) {
    private var edgeFlags = EDGE_LEFT
    /**
     * 20 dp in pixels, for example 60 px at density 3.
     */
    private var edgeSize = (20 * resources.displayMetrics.density).toInt()
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    /**
     * Four times the system's minimum fling speed, in pixels per second.
     */
    private val minFling = ViewConfiguration.get(activity).scaledMinimumFlingVelocity * 4
    private var downX = 0f
    private var downY = 0f
    private var tracking = false
    private var dragging = false
    private var velocity: VelocityTracker? = null

    fun setEdgeTrackingEnabled(edgeFlags: Int) {
        this.edgeFlags = edgeFlags
    }

    fun setEdgeSize(size: Int) {
        edgeSize = size
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || childCount == 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                // Only the left edge is checked; with EDGE_LEFT cleared from the flags, no drag
                // can start.
                tracking = edgeFlags and EDGE_LEFT != 0 && ev.x <= edgeSize
                velocity?.recycle()
                velocity = VelocityTracker.obtain()
                velocity?.addMovement(ev)
            }
            MotionEvent.ACTION_MOVE -> startDrag(ev)
        }
        // Once true, the rest of the gesture is taken from the children.
        return dragging
    }

    private fun startDrag(ev: MotionEvent) {
        velocity?.addMovement(ev)
        val dx = ev.x - downX
        // With a slop of 24, moving 30 right and 10 down starts a drag, but 30 right and 40 down
        // does not.
        if (tracking && dx > touchSlop && dx > Math.abs(ev.y - downY)) dragging = true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!dragging) {
            if (ev.actionMasked == MotionEvent.ACTION_MOVE) startDrag(ev)
            // When no child took the down, tracking decides whether this view keeps receiving the
            // gesture.
            return tracking
        }
        val content = getChildAt(0)
        velocity?.addMovement(ev)
        when (ev.actionMasked) {
            // The content never moves left of its resting place.
            MotionEvent.ACTION_MOVE -> content.translationX = Math.max(0f, ev.x - downX)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocity?.computeCurrentVelocity(1000)
                // Velocity is in pixels per second to match minFling, and a cancel never counts as
                // a fling.
                val fling = ev.actionMasked == MotionEvent.ACTION_UP && (velocity?.xVelocity ?: 0f) > minFling
                dragging = false
                // With a width of 1080, a release past 360 px closes the activity even without a
                // fling.
                if (fling || content.translationX > width / 3f) {
                    content.animate().translationX(width.toFloat()).setDuration(200).withEndAction {
                        activity.finish()
                        // Turns off the closing window animation, because the content has already
                        // slid out.
                        activity.overridePendingTransition(0, 0)
                    }
                } else {
                    content.animate().translationX(0f).setDuration(200)
                }
            }
        }
        return true
    }

    companion object {
        const val EDGE_LEFT = 1
    }
}
