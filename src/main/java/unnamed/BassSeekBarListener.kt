/*
 * Applies a bubble seek bar's final progress as the equalizer's bass strength. The live-progress
 * and action-up callbacks do nothing, so the bass changes only when the bar reports its final
 * value.
 */
package unnamed

import com.elritia.musicoco.main.EqualizerActivity
import com.elritia.musicoco.view.seekbar.BubbleSeekBar

class BassSeekBarListener(
    private val activity: EqualizerActivity
) : BubbleSeekBar.OnProgressChangedListener {

    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {}

    override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
        activity.setBassStrength(progress)
    }

    override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {}
}
