package unnamed

import android.view.View
import com.elritia.musicoco.main.fragment.FolderFragment

class NewSheetClickListener(
    private val fragment: FolderFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // loadSheetsByType is handed over as the callback, not called here.
        SleepTimerPopupManager.showNewSheetDialog(fragment::loadSheetsByType)
    }
}
