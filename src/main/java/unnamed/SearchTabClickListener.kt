/*
 * On click, records a home-history event when tracking is enabled, then shows page 3 with the
 * fragment's searchFragment.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.fragment.MainFragment

class SearchTabClickListener(val fragment: MainFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        HomeEventTracker.instance.enabledOrNull()?.trackHomeHistory()

        fragment.showPage(3, fragment.searchFragment!!)
    }
}
