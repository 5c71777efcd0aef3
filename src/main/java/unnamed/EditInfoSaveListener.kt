/*
 * Saves the edit screen's text fields for the kind of item chosen by activity.type, then refreshes
 * the song cache, posts refresh events and closes the activity. Types 1, 2 and 4 rename a genre,
 * album or singer found through the song at activity.songData, 3 updates one song's tags, and 5
 * renames a sheet by sheetId. A picked image path replaces the stored one; without it the item's
 * current path is passed again. Any other type saves nothing but still refreshes and finishes.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.elritia.musicoco.R
import com.elritia.musicoco.main.EditInfoActivity
import org.greenrobot.eventbus.EventBus

class EditInfoSaveListener(private val activity:EditInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        when (activity.type) {
            5 -> {
                // sheetId must be set for type 5; an id with no stored sheet skips the save.
                val sheet = SheetDao.instance.getSheetById(activity.sheetId!!)
                if (sheet != null) {
                    val sheetName = activity.findViewById<EditText>(R.id.edit_sheet_et).getText().toString()
                    val oldSheet = SheetDao.instance.getSheetByName(sheetName)
                    // A name already held by a different sheet shows a toast and returns, so the
                    // screen stays open; keeping the sheet's own name passes.
                    if (oldSheet != null) {
                        if (sheet.sheetId != oldSheet.sheetId) {//如果是其他已有名称的重复
                            ToastUtils.show(2131624000)
                            return
                        }
                    }
                    sheet.name = activity.findViewById<EditText>(R.id.edit_sheet_et).getText().toString()
                    // Without a picked image the sheet keeps its existing path.
                    if (activity.imagePath != null) {
                        sheet.path = activity.imagePath
                    }
                    SheetDao.instance.saveSheet(sheet)
                }
            }

            2 -> {//专辑
                // The song at songData supplies the current album name, which renameAlbum replaces
                // with the typed one.
                val songInfo = SongDao.instance.findByPath(activity.songData!!)
                if (songInfo != null) {
                    SongDao.instance.renameAlbum(
                            songInfo.album!!,
                            activity.findViewById<EditText>(R.id.edit_album_et).getText().toString(),
                            activity.imagePath ?: songInfo.album_path
                    )
                }
            }

            4 -> {//歌手
                val singer = SongDao.instance.findByPath(activity.songData!!)
                if (singer != null) {
                    SongDao.instance.renameSinger(
                            singer.artist,
                            activity.findViewById<EditText>(R.id.edit_singer_et).getText().toString(),
                            activity.imagePath ?: singer.singer_path
                    )
                }
            }

            1 -> {//流派
                val genre = SongDao.instance.findByPath(activity.songData!!)
                if (genre != null) {
                    SongDao.instance.renameGenre(
                            genre.genres!!,
                            activity.findViewById<EditText>(R.id.edit_genre_et).getText().toString(),
                            activity.imagePath ?: genre.genre_path
                    )
                }
            }

            3 -> {//歌曲
                val songInfo = SongDao.instance.findByPath(activity.songData!!)
                if (songInfo != null) {
                    SongDao.instance.updateTags(
                            songInfo.data,
                            activity.imagePath ?: songInfo.song_path,
                            activity.findViewById<EditText>(R.id.edit_name_et).getText().toString(),
                            activity.findViewById<EditText>(R.id.edit_album_et).getText().toString(),
                            activity.findViewById<EditText>(R.id.edit_singer_et).getText().toString(),
                            activity.findViewById<EditText>(R.id.edit_genre_et).getText().toString()
                    )
                }
            }
        }
        // Reached for every type unless the duplicate-name check returned early.
        LocalSongScanner.instance.refreshSongCache(true)
        // Only a song tag edit also posts a PlaybackEvent; every completed save posts
        // ListRefreshEvent.
        if (activity.type == 3) {
            EventBus.getDefault().post(PlaybackEvent())
        }
        EventBus.getDefault().post(ListRefreshEvent())
        activity.finish()
    }
}
