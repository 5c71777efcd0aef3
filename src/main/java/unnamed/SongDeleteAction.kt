/*
 * Runs once the removal of the fragment's current song is confirmed. Depending on the folder's
 * data type, it removes the song from a sheet, toggles its favorite flag, resets its last play
 * time to 0 or sets its insert time to 1. If physicalDelete is true, it also deletes the song
 * through PlayControlManager. It then refreshes the song cache and posts playback and list-refresh
 * events.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.main.fragment.SongListFragment
import org.greenrobot.eventbus.EventBus

class SongDeleteAction(val owner: SongListOperationListener): (Boolean) -> Unit {
    override fun invoke(physicalDelete: Boolean) {
        performDelete(physicalDelete)
    }

    private fun performDelete(physicalDelete: Boolean) {
        // A null or unmatched data type skips this database step but still runs everything below.
        when (owner.fragment.folderItem?.dataType) {
            775 -> {
                // A sheet id of 0 skips the sheet removal.
                if (owner.fragment.folderItem?.sheetId != 0) {
                    SongDao.instance.removeFromSheet(owner.fragment.song!!.path,
                            owner.fragment.folderItem!!.sheetId)
                }
            }
            777 -> {
                SongDao.instance.toggleFavorite(owner.fragment.song!!.path)
            }
            776 -> {
                SongDao.instance.updateLastPlayTime(owner.fragment.song!!.path, 0L)
            }
            785 -> {
                SongDao.instance.updateInsertTime(owner.fragment.song!!.path, 1L)
            }
        }
        Log.i("物理删除", physicalDelete.toString())
        if (physicalDelete) {
            // song!! throws if the fragment has no current song.
            PlayControlManager.instance.deleteSongs(CollectionUtils.toSingletonList(owner.fragment.song!!))
        }
        // The cache refresh and both events run for every data type and whether or not
        // physicalDelete is set.
        LocalSongScanner.instance.refreshSongCache(true)
        EventBus.getDefault().post(PlaybackEvent())
        EventBus.getDefault().post(ListRefreshEvent())
    }
}
