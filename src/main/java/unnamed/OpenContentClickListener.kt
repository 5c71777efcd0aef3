package unnamed

import android.view.View

import com.elritia.musicoco.main.fragment.MainFragment

class OpenContentClickListener(val mainFragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        HomeEventTracker.getInstance()?.trackFolder()
        // Pairs page 0 with contentFragment, which must be non-null; tracking is skipped if there
        // is no tracker.
        MainFragment.showPage(mainFragment, 0, mainFragment.contentFragment!!)
    }
}
