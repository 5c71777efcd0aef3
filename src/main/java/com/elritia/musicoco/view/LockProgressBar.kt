/*
 * A bar whose filled part is progress mapped from min..max onto the width; every change to
 * progress redraws it.
 */
package com.elritia.musicoco.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The lock screen's song progress line: a range, a progress inside it, and an animated move.
 */
class LockProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var min = 0f
    private var max = 100f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun setRange(min: Float, max: Float) {
        this.min = min
        // A max that is not above min is widened by one, so the divisor in onDraw never reaches
        // zero; for example, (5, 5) becomes 5..6.
        this.max = if (max > min) max else min + 1
        // Resets progress to the start of the new range.
        progress = min
    }

    fun setProgressAnim(target: Float) {
        // Starts from the current value, and each frame assigns progress, which redraws the bar.
        ValueAnimator.ofFloat(progress, target).apply {
            duration = 300
            addUpdateListener { progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = Color.GRAY
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        // The fraction is clamped to 0..1, so progress outside the range fills nothing or
        // everything; for example, range 0..200 with progress 50 fills a quarter of the width.
        canvas.drawRect(0f, 0f, width * ((progress - min) / (max - min)).coerceIn(0f, 1f), height.toFloat(), paint)
    }
}
