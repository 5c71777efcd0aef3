/*
 * A click shows page 1 with the recent fragment, after logging a home event if tracking is
 * enabled.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.fragment.MainFragment

class OpenRecentClickListener(val mainFragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        HomeEventTracker.instance.enabledOrNull()?.trackHomeAddSheet()
        mainFragment.showPage(1, mainFragment.recentFragment!!)
    }
}
