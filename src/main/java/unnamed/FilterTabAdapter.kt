/*
 * Supplies a CommonNavigator's tab strip with one title view per entry in the fragment's titles
 * list. Each view gets fixed normal and selected colors from resources, centered 16sp text, a
 * click listener that carries its index, and a selection listener that switches the visible filter
 * fragment. No indicator is drawn.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import com.elritia.musicoco.colorful.view.TintColorTransitionPagerTitleView
import com.elritia.musicoco.main.fragment.ContentFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class FilterTabAdapter(
        val fragment: ContentFragment,
        val navigator: CommonNavigator
) : CommonNavigatorAdapter() {
    /**
     * The tab count follows titles, so the index passed to getTitleView is always within titles.
     */
    override fun getCount(): Int = fragment.titles.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return TintColorTransitionPagerTitleView(context).apply {
            // Inside fragment.run, resources and titles resolve to the fragment, while members the
            // fragment lacks, such as normalColor, text and setOnClickListener, resolve to the
            // title view from the outer apply.
            fragment.run {
                normalColor = resources.getColor(2131034275)
                selectedColor = resources.getColor(2131034154)

                text = titles[index]
                textSize = 16f
                gravity = Gravity.CENTER
                // Each click listener captures its own tab index.
                setOnClickListener(FilterTabClickListener(this@FilterTabAdapter, index))
            }
            listener = FilterTabSelectListener(this@FilterTabAdapter)
        }
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        // Returning null leaves the navigator without an indicator under the tabs.
        return null
    }
}
