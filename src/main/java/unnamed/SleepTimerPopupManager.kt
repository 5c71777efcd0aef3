/*
 * Holds the popups and dialogs for one activity, along with the sleep timer choices. init must run
 * first with the current activity. The show methods build each popup lazily from that activity,
 * keep it for reuse, and attach a fresh click listener on each call. Timer rows become
 * PlayControlManager.scheduleSleepTimer calls, with minutes turned into seconds.
 */
package unnamed

import android.app.Activity
import com.elritia.musicoco.R
import com.elritia.musicoco.app.App

object SleepTimerPopupManager {
    val instance: SleepTimerPopupManager
        get() = this

    var playListPopup: PlayerPanel? = null

    lateinit var envirPop: EnvirPopup

    var folderPopup: SheetPopupWindow? = null

    var sheetDialog: BottomInputPopup? = null

    var activity: Activity? = null

    /**
     * Row 0 is the resource no-timer label, and the other rows are minutes followed by the
     * three-character suffix that callers strip. resetTimeList builds the same list again, so the
     * label is read again from resources.
     */
    var timeList: List<String> = listOf(App.instance.getString(R.string.no_timer), "15MIN", "30MIN", "45MIN", "60MIN")

    fun init(activityIn: Activity) {
        // Popups built on an earlier screen would show on its closed window; they are built again.
        if (activity !== activityIn) { playListPopup = null; folderPopup = null; sheetDialog = null }
        activity = activityIn
        // envirPop is rebuilt on every init, even for the same activity.
        envirPop = EnvirPopup(activityIn)
    }

    fun resetTimeList() {
        timeList = listOf(App.instance.getString(R.string.no_timer), "15MIN", "30MIN", "45MIN", "60MIN")
    }

    fun showPlayListPopup() {
        if (playListPopup == null) {
            // activity!! throws if init has not run.
            playListPopup = PlayerPanel(activity!!)
            playListPopup?.setOnItemChildClickListener(SongItemClickListener)
        }
        playListPopup?.showPopup()
    }

    /** Sleep timer list row: 0 cancels, the others ("15MIN" ...) count down that many minutes. */
    fun handleTimerWithPosition(position: Int) {
        if (position == 0) {
            PlayControlManager.scheduleSleepTimer(null, PostNullEventFunction)
        } else {
            val entry = timeList[position]
            // Example: position 3 is "45MIN", which becomes 45 and then 2700 seconds.
            PlayControlManager.scheduleSleepTimer(entry.substring(0, entry.length - 3).toInt() * 60, PostIntEventFunction)
        }
    }

    fun showNewSheetDialog(initListData: (Int) -> Unit) {
        if (sheetDialog == null) {
            sheetDialog = BottomInputPopup(activity!!)
        }
        HomeEventTracker.instance.enabledOrNull()?.trackAddToPlay()
        // The listener is replaced on each call, so it captures the latest initListData.
        sheetDialog!!.setOnClickListener(SheetCreateClickListener(initListData))
        sheetDialog!!.inputText = ""
    }

    fun showSheetDialog(currentFolder: FolderItem, initListData: (Int) -> Unit) {
        if (sheetDialog == null) {
            sheetDialog = BottomInputPopup(activity!!)
        }
        val sheet = SheetDao.getSheetById(currentFolder.sheetId)
        sheetDialog!!.setOnClickListener(SheetUpdateClickListener(sheet, initListData))
        // sheet!! throws if no sheet has the folder's sheetId.
        sheetDialog!!.inputText = sheet!!.name
    }

    fun showFolderPopup(currentFolder: FolderItem? = null, song: SimpleSong? = null) {
        if (folderPopup == null) {
            folderPopup = SheetPopupWindow(activity!!)
        }
        HomeEventTracker.instance.enabledOrNull()?.trackAd("歌单弹窗")
        folderPopup?.onItemChildClickListener = AddToSheetClickListener(currentFolder, song)
        folderPopup?.show()
    }
}
