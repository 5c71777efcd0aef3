/*
 * Installs its own platform listener in init and turns its events into calls on
 * onProgressChangedListener, while the dragging flag it sets tells onDraw whether to show the
 * bubble. A drag ends with getProgressOnActionUp and then getProgressOnFinally; a change made by
 * code calls getProgressOnFinally right after onProgressChanged.
 */
package com.elritia.musicoco.view.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A seek bar that shows its value in a bubble over the thumb while it is dragged. Listeners hear
 * every change, the value when the finger lifts, and the final value.
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle) :
        SeekBar(context, attrs, defStyleAttr) {

    interface OnProgressChangedListener {
        fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
        fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float)
        fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
    }

    /**
     * Read at each event, so it can be replaced at any time.
     */
    var onProgressChangedListener: OnProgressChangedListener? = null

    private var dragging = false
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    init {
        // Because the bar listens to itself, calling setOnSeekBarChangeListener from outside would
        // replace this listener and silence every callback above.
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The float value is always the integer progress converted.
                onProgressChangedListener?.onProgressChanged(this@BubbleSeekBar, progress, progress.toFloat(), fromUser)
                // A change made by code has no drag to end, so it finishes at once, with fromUser
                // false.
                if (!fromUser) onProgressChangedListener?.getProgressOnFinally(this@BubbleSeekBar, progress, progress.toFloat(), false)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                dragging = true
                // Redraws so the bubble appears right away.
                invalidate()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                invalidate()
                onProgressChangedListener?.getProgressOnActionUp(this@BubbleSeekBar, progress, progress.toFloat())
                onProgressChangedListener?.getProgressOnFinally(this@BubbleSeekBar, progress, progress.toFloat(), true)
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val thumb = thumb ?: return
        if (dragging) {
            bubblePaint.color = thumbTintList?.defaultColor ?: Color.DKGRAY
            // Thumb bounds are relative to the track, so adding the left padding and subtracting
            // the thumb offset moves the centre into view coordinates; the text baseline sits at
            // the thumb's top, just above it.
            canvas.drawText(progress.toString(), thumb.bounds.exactCenterX() + paddingLeft - thumbOffset, thumb.bounds.top.toFloat(), bubblePaint)
        }
    }
}
