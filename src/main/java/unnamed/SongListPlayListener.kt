/*
 * Click listener that loads the songs of the fragment's folderItem, which must be set, and adds
 * them to the play list to start playing at once.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.main.fragment.SongListFragment

class SongListPlayListener(private val fragment: SongListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        PlayControlManager.instance
                .addSongsToPlayList(
                        SongListFragment.Companion.loadSongs(fragment.folderItem!!),
                        true, playNow = true)
    }
}
