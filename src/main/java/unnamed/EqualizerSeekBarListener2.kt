package unnamed

import com.elritia.musicoco.main.EqualizerActivity
import com.elritia.musicoco.view.seekbar.BubbleSeekBar

internal class EqualizerSeekBarListener2 constructor(private val callback: EqualizerActivity) : BubbleSeekBar.OnProgressChangedListener {

    override fun onProgressActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {

    }

    override fun onProgressFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {

    }

    /**
     * Every change, from the user or from code, is forwarded as the virtualizer strength. The
     * action-up and final callbacks do nothing.
     */
    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
        EqualizerActivity.triggerSetVirtualizerStrength(callback,progress);

    }

}
