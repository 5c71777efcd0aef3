/*
 * When a tab is selected, logs its title and index, records a home event if tracking is enabled,
 * and tells the content fragment to show the filter fragment for that tab. It then posts
 * FlagPair(true) on the default EventBus.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.colorful.view.TintColorTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus

class FilterTabSelectListener(val owner: FilterTabAdapter): TintColorTransitionPagerTitleView.OnSelectedListener {
    override fun selected(index: Int) {
        // titles[index] throws if the index is outside titles.
        Log.i("FilterFragment", owner.fragment.titles[index] + " " + index)
        with (owner.fragment) {
            // Indices 1, 2 and 3 pick the singer, album and genre filter fragments. Index 0, and
            // any other value, falls back to filterFragment.
            showHideFragment(
                    when (index) {
                        1 -> {
                            HomeEventTracker.instance.enabledOrNull()?.trackLabelAll()
                            singerFilterFragment
                        }
                        2 -> {
                            HomeEventTracker.instance.enabledOrNull()?.trackHomeSearch()
                            albumFilterFragment
                        }
                        3 -> {
                            HomeEventTracker.instance.enabledOrNull()?.trackLabelAlbum()
                            genreFilterFragment
                        }
                        else -> {
                            HomeEventTracker.instance.enabledOrNull()?.trackHomeSetting()
                            filterFragment
                        }
                    }
            )
        }
        // Posted after every selection, including the fallback case.
        EventBus.getDefault().post(FlagPair(true))
    }
}
