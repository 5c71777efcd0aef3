/*
 * A click shows page 0 with the content fragment, first logging a folder event if the tracker
 * yields one.
 */
package unnamed

import android.view.View

import com.elritia.musicoco.main.fragment.MainFragment

class OpenContentClickListener(val mainFragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        HomeEventTracker.instance.enabledOrNull()?.trackFolder("文件夹")
        mainFragment.showPage(0, mainFragment.contentFragment!!)
    }
}
