/*
 * Forwards every progress change on the seek bar, whether made by the user or not, to the activity
 * as the virtualizer strength, while the other two callbacks do nothing.
 */
package unnamed

import com.elritia.musicoco.main.EqualizerActivity
import com.elritia.musicoco.view.seekbar.BubbleSeekBar

internal class VirtualizerSeekBarListener constructor(private val activity: EqualizerActivity) : BubbleSeekBar.OnProgressChangedListener {

    override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {

    }

    override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {

    }

    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
        // Uses the integer progress and ignores progressFloat.
        activity.setVirtualizerStrength(progress);

    }

}
