/*
 * Handles a chosen entry in the folder operation menu by matching the Operation's name against
 * resource strings and acting on the fragment's currentSheet, which must be set. The folder's
 * songs are loaded up front for every choice. Choices cover a sheet dialog that reloads sheets
 * when done, deletion, a folder popup, queueing the songs, marking them all favorite, and opening
 * EditInfoActivity.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.main.EditInfoActivity
import com.elritia.musicoco.main.fragment.FolderFragment
import com.elritia.musicoco.main.fragment.SongListFragment
import com.elritia.musicoco.aidl.PlaySong

class FolderOperationListener(private val fragment: FolderFragment) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any,BaseViewHolder>, view: View, position: Int) {
        var operation = (adapter.getData()[position]
                ?: throw NullCastException("null cannot be cast to non-null type com.elritia.musicoco.bean.Operation")) as Operation
        // Loaded before the name check, so even choices that never use the list load it.
        val songSimpleList: List<SimpleSong> = SongListFragment.Companion
                .loadSongs(fragment.currentSheet!!)
        var operationLabel = operation.name
        // Labels are compared by text, so a name matching none of the strings does nothing.
        if (operationLabel == fragment.getString(2131624086)) {
            // REFRESH LIST AFTER COMPLETE
            SleepTimerPopupManager.instance.showSheetDialog(fragment.currentSheet!!, fragment::loadSheetsByType)
        } else if (operationLabel == fragment.getString(2131624085)) {
            fragment.showDeleteDialog()
        } else if (operationLabel
                == fragment.getString(2131624095)) {
            SleepTimerPopupManager.instance.showFolderPopup(fragment.currentSheet!!)
            SleepTimerPopupManager.instance.folderPopup?.onDismiss()
        } else if (operationLabel
                == fragment.getString(2131624096)) {
            HomeEventTracker.instance.enabledOrNull()?.trackAddToList()

            // Goes to the player's queue, which stores it; paths already queued keep their place.
            PlayControlManager.instance.addSongsToPlayList(songSimpleList)
        } else if (operationLabel
                == fragment.getString(2131624094)) {
            // Iterate Each Song
            for (info in songSimpleList){
                // Only songs not yet favorite are marked, so the whole folder ends up favorite.
                val song = SongDao.instance.findByPath(info.path)
                // Each change is saved one song at a time; paths with no stored song are skipped.
                if (song != null && !song.isFavorite) SongDao.instance.save(song.apply { isFavorite = true })
            }
            HomeEventTracker.instance.enabledOrNull()?.trackLike(true)
            // Refresh Cache for Updated Content
            LocalSongScanner.instance.refreshSongCache(true)
        } else if (operationLabel == fragment.getString(2131623998)) {
            HomeEventTracker.instance.enabledOrNull()?.trackOperation("编辑")
            val activity = fragment.activity!!
            // Maps folder kinds to the edit screen's types: 772 singer (4), 773 album (2), 774
            // genre (1), 775 sheet (5); any other kind throws.
            val type = when (fragment.currentSheet!!.dataType) {
                772 -> 4
                773 -> 2
                774 -> 1
                775 -> 5
                else -> throw IllegalArgumentException(fragment.currentSheet!!.dataType.toString())
            }
            // The first song's path stands for the folder; an empty folder passes null.
            EditInfoActivity.Launcher.start(
                    activity,
                    type,
                    if (songSimpleList.isNotEmpty()) songSimpleList[0].path else null,
                    fragment.currentSheet!!.sheetId
            )
        }
    }

}
