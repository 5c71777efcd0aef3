/*
 * On click, records a song-list close event when analytics is enabled, then triggers back
 * navigation on the host activity; if the fragment is detached, its activity is null and nothing
 * happens.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.main.fragment.SongListFragment

class BackClickListener(
    val fragment: SongListFragment
): View.OnClickListener {
    override fun onClick(view: View) {
        SongListAnalytics.instance.ifEnabled()?.trackSongListClose()
        fragment.activity?.onBackPressed()
    }
}
