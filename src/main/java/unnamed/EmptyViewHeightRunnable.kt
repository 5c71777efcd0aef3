/*
 * Sizes the song list adapter's empty view to the current height of the list's RecyclerView;
 * requireView throws if the fragment has no view yet.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SongListFragment

class EmptyViewHeightRunnable(private val fragment: SongListFragment) : Runnable {
    override fun run() {
        fragment.songListAdapter.getEmptyView()
                .layoutParams
                .height = fragment.requireView().findViewById<RecyclerView>(R.id.songlist_recycle).height
    }
}
