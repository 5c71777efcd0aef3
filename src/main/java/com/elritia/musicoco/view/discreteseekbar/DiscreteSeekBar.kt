/*
 * Adapts the platform seek bar listener into one whose callbacks receive this DiscreteSeekBar
 * instead of a plain SeekBar, with the same three events.
 */
package com.elritia.musicoco.view.discreteseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A seek bar between min and max whose listener hears changes and the start and end of a drag.
 */
class DiscreteSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.seekBarStyle) :
        SeekBar(context, attrs, defStyleAttr) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: DiscreteSeekBar)
        fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        // Passing null clears the listener, because the platform listener is then set to null as
        // well.
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                /**
                 * Each callback forwards directly, and the value passed on is the raw progress.
                 */
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
                        it.onProgressChanged(this@DiscreteSeekBar, progress, fromUser)

                override fun onStartTrackingTouch(seekBar: SeekBar) = it.onStartTrackingTouch(this@DiscreteSeekBar)

                override fun onStopTrackingTouch(seekBar: SeekBar) = it.onStopTrackingTouch(this@DiscreteSeekBar)
            }
        })
    }
}
