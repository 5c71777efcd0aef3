/*
 * Supplies the preset title tabs for a MagicIndicator navigator, one tab per entry in the
 * activity's presetNames. Each tab is a color-transition title. When a tab is selected, it posts a
 * BandSlidersSetupRunnable onto the pro_ly layout, so the band sliders are rebuilt for that preset
 * on a later pass of the view's message queue rather than inside the selection callback. Clicks go
 * to MagicIndicatorTabClickListener with the tab's index, and no indicator line is drawn.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.widget.LinearLayout

import com.elritia.musicoco.R
import com.elritia.musicoco.main.EqualizerActivity

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class EqualizerTitleAdapter(val activity: EqualizerActivity, val navigator: CommonNavigator): CommonNavigatorAdapter() {

    /**
     * The tab count follows presetNames, so that list must be filled before the navigator asks;
     * getTitleView indexes into it with the same range.
     */
    override fun getCount(): Int {
        return activity.presetNames.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val clipPagerTitleView = object : ColorTransitionPagerTitleView(context) {
            // The index here is the one the navigator passes on selection, and it is used both for
            // logging and for the posted slider setup.
            override fun onSelected(index: Int, totalCount: Int) {
                Log.i("FilterFragment", activity.presetNames[index])
                activity.findViewById<LinearLayout>(R.id.pro_ly).post(BandSlidersSetupRunnable(this@EqualizerTitleAdapter, index))
                super.onSelected(index, totalCount)
            }
        }
        // Text colors for the unselected and selected states come from resource ids.
        clipPagerTitleView.normalColor = activity.resources.getColor(2131034491)
        clipPagerTitleView.selectedColor = activity.resources.getColor(2131034156)
        clipPagerTitleView.text = activity.presetNames[index]
        clipPagerTitleView.textSize = 16f
        clipPagerTitleView.gravity = Gravity.CENTER
        clipPagerTitleView.setOnClickListener(MagicIndicatorTabClickListener(this, index))
        return clipPagerTitleView
    }

    /**
     * Returning null leaves the navigator with no indicator drawn under the titles.
     */
    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }
}
