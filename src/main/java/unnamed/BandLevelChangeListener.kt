/*
 * Applies a vertical slider's position to one equalizer band. The slider's tag holds the band
 * index, and the percent is scaled by 100 into the level passed to setBandLevel. The activity then
 * saves the band levels and refreshes its preset indicator.
 */
package unnamed

import android.util.Log

import com.elritia.musicoco.R
import com.elritia.musicoco.main.EqualizerActivity
import com.elritia.musicoco.view.VerticalSeekBar

import net.lucode.hackware.magicindicator.MagicIndicator

class BandLevelChangeListener(val activity: EqualizerActivity) : VerticalSeekBar.ChangeListener {
    override fun onProgressChanged(tag: String?, percent: Int) {
        // A null tag is ignored, so an untagged slider changes no band; a tag that is not a number
        // makes toShort throw.
        tag?.let {
            Log.i("设置", "${tag} $percent ${activity.equalizer.getBandLevel(it.toShort())}")
            // Example: percent 12 gives level 1200; the product is computed as an Int and then
            // narrowed to Short.
            activity.equalizer.setBandLevel(it.toShort(), (percent * 100).toShort())
            activity.saveBandLevels()
            // The indicator moves to page 0 before its navigator rebuilds the titles with
            // notifyDataSetChanged.
            activity.findViewById<MagicIndicator>(R.id.equalizer_indicator).onPageSelected(0)

            val indicator = activity.findViewById<MagicIndicator>(R.id.equalizer_indicator)
            val navigator = indicator.navigator
            navigator.notifyDataSetChanged()
        }
    }
}
