/*
 * Click listener that closes the given equalizer activity.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.EqualizerActivity

class FinishOnClickListener(val activity: EqualizerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
       activity.finish()
    }
}
