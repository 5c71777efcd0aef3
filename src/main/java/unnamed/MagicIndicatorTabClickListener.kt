/*
 * A tab click tells the equalizer indicator which page index was chosen, then refreshes the
 * adapter's navigator so the tabs redraw.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.R

import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorTabClickListener(val holder: EqualizerTitleAdapter, val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.activity.findViewById<MagicIndicator>(R.id.equalizer_indicator).onPageSelected(index)
        holder.navigator.notifyDataSetChanged()
    }
}
