/*
 * Play-page add-to-sheet click: tracks the tap when tracking is enabled, opens the folder popup
 * for the fragment's song and refreshes its sheets.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.main.fragment.PlayFragment

class AddSheetClickListener(private val fragment: PlayFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        PlayingAnalytics.instance.ifEnabled()?.trackPlayingAddToList()
        SleepTimerPopupManager.showFolderPopup(song = fragment.song?.simple)
        SleepTimerPopupManager.folderPopup?.refreshSheets()
    }
}
