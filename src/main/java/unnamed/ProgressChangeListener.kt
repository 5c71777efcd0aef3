/*
 * Seeks playback only when the user releases the seek bar, passing its current progress. Progress
 * changes during the drag and the start of a touch are ignored.
 */
package unnamed

import android.util.Log

import com.elritia.musicoco.view.discreteseekbar.DiscreteSeekBar

class ProgressChangeListener : DiscreteSeekBar.OnProgressChangeListener {

    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
        Log.i("mxm onStopTrackingTouch", "${seekBar.progress}")
        PlayControlManager.playService?.seekTo(seekBar.progress)
    }

    override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

    }

}
