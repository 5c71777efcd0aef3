/*
 * Click handler for one filter tab: moves the fragment's filter indicator to this tab's index,
 * then refreshes the host's navigator.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.R
import net.lucode.hackware.magicindicator.MagicIndicator

class FilterTabClickListener(val host: FilterTabAdapter, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        host.fragment.view!!.findViewById<MagicIndicator>(R.id.filter_indicator).onPageSelected(index)
        host.navigator.notifyDataSetChanged()
    }
}
