/*
 * On click, records a home-folder event when tracking is enabled, then shows page 2 with the
 * fragment's likeFragment.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.fragment.MainFragment

class LikeTabClickListener(val fragment: MainFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        HomeEventTracker.instance.enabledOrNull()?.trackHomeFolder()
        fragment.showPage(2, fragment.likeFragment!!)
    }
}
