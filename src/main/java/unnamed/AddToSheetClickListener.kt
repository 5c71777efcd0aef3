/*
 * Handles a tap on a sheet row by adding either one song or every song of a folder to that sheet,
 * then refreshing the song cache and lists and closing the folder popup.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.SongListFragment
import com.elritia.musicoco.modle.Sheet
import org.greenrobot.eventbus.EventBus

class AddToSheetClickListener(private val folder: FolderItem?, private val song: SimpleSong?) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val sheet = adapter.data[position] as Sheet
        // A given song wins over the folder; with neither, the list is empty and nothing is added,
        // yet the refresh steps below still run.
        val songs = if (song != null) listOf(song) else if (folder != null) SongListFragment.loadSongs(folder) else emptyList()
        var added = 0
        for (s in songs) {
            if (SongDao.addToSheet(s.path, sheet.name)) added++
        }
        HomeEventTracker.instance.enabledOrNull()?.trackAddToList()
        // Shows one toast when at least one addToSheet call returned true, e.g. 3 songs with one
        // true result.
        if (added > 0) ToastUtils.show(R.string.success)
        LocalSongScanner.instance.refreshSongCache(true)
        EventBus.getDefault().post(ListRefreshEvent())
        SleepTimerPopupManager.folderPopup?.dismiss()
    }
}
