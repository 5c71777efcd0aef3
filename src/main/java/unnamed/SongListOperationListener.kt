/*
 * Handles taps in a song's operation menu by matching the tapped Operation's title against string
 * resources. The matching action runs on the fragment's current song: queue it, confirm its
 * removal, toggle its favorite flag, open a folder popup, set it as ringtone, share it, or open
 * the info editor. A title that matches none of these does nothing. Several branches also report
 * to HomeEventTracker when it is enabled.
 */
package unnamed

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritia.musicoco.app.App
import com.elritia.musicoco.main.EditInfoActivity
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.fragment.SongListFragment
import java.io.File

class SongListOperationListener(
        val fragment: SongListFragment
        ) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
            adapter: BaseQuickAdapter<Any?, BaseViewHolder>,
            view: View,
            position: Int) {
        // Items in this adapter must be Operation objects; the cast throws otherwise.
        val operation = adapter.data[position] as Operation
        Log.i("mxm 音乐操作", operation.title)
        with (fragment) {
            // Titles are compared with localized strings, so the branch is chosen by text rather
            // than by position. The first matching string wins.
            when (operation.title) {
                getString(2131624096) -> {
                    HomeEventTracker.instance.enabledOrNull()?.trackAddToList()
                    // song!! throws if the fragment has no current song.
                    PlayControlManager.instance.addSongsToPlayList(CollectionUtils.toSingletonList(song!!))
                }
                getString(2131624097) -> {
                    // The first argument is true only when the folder's data type is 771, 772, 773
                    // or 774. A null folderItem counts as 0 and gives false. SongDeleteAction does
                    // the work once the dialog calls it.
                    showConfirmDialog(
                            intArrayOf(
                                    771, 773, 774, 772
                            ).contains(folderItem?.dataType ?: 0),
                            SongDeleteAction(this@SongListOperationListener)
                    )
                }
                // Two titles share this branch; trackLike gets true only when the tapped title
                // equals the second of them.
                getString(2131624098), getString(2131624094) -> {
                    SongDao.instance.toggleFavorite(song!!.path)
                    HomeEventTracker.instance.enabledOrNull()?.trackLike(operation.title == getString(2131624094))
                    (getActivity() as Main1Activity).updatePlayView()
                    ToastUtils.show(2131624118)
                    // The cache refresh runs before refreshSongList.
                    LocalSongScanner.instance.refreshSongCache(true)
                    refreshSongList()
                }
                getString(2131624095) -> {
                    SleepTimerPopupManager.instance.run {
                        showFolderPopup(song = this@with.song)
                        // folderPopup!! depends on showFolderPopup having just set the popup;
                        // onDismiss is then called on it right away.
                        folderPopup!!.onDismiss()
                    }
                }
                getString(2131624067) -> {
                    // From API 23, changing system settings needs a user grant. Without it, the
                    // user is sent to the app's write-settings screen instead and the ringtone is
                    // not set on this tap.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!Settings.System.canWrite(context)) {
                            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                            intent.data = Uri.parse("package:" + App.instance.packageName)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        } else {
                            RingtoneSetter.setRingtone(activity!!, RingtoneManager.TYPE_RINGTONE, song!!.path, song!!.title)
                        }
                    } else {
                        // Only this pre-23 path records the ringtone tracking event.
                        HomeEventTracker.instance.enabledOrNull()?.trackOperation("设为铃声")
                        RingtoneSetter.setRingtone(activity!!, RingtoneManager.TYPE_RINGTONE, song!!.path, song!!.title)
                    }
                }
                getString(2131624082) -> {
                    HomeEventTracker.instance.enabledOrNull()?.trackOperation("分享")
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "audio/x-mpeg"
                    // The stream Uri comes from getShareUri for the song's file, and the chooser
                    // lets the user pick the receiving app.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, getShareUri(activity!!, File(song!!.path)))
                    startActivity(Intent.createChooser(shareIntent, "分享"))
                }
                getString(2131623998) -> {
                    HomeEventTracker.instance.enabledOrNull()?.trackOperation("编辑")
                    // Opens EditInfoActivity for the song's path, passing 3 and null as the
                    // remaining arguments.
                    EditInfoActivity.Launcher.start(activity!!, 3, song!!.path, null)
                }
            }
        }
    }
}
