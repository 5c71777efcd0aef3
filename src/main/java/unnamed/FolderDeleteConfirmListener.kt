/*
 * On confirm, shows a "deleted" toast, deletes the fragment's current sheet by id, dismisses the
 * dialog, and reloads the sheets of the fragment's current type so the list no longer shows the
 * deleted one.
 */
package unnamed

import android.widget.Toast

import com.elritia.musicoco.R
import com.elritia.musicoco.main.fragment.FolderFragment

class FolderDeleteConfirmListener(val fragment: FolderFragment) : DialogButtonListener {
    override fun onClick(dialog: QMUIDialog, which: Int) {
        Toast.makeText(fragment.activity, fragment.getString(R.string.deleted_complete), Toast.LENGTH_SHORT).show()
        // currentSheet must be set before confirming; the !! throws otherwise.
        SheetDao.deleteSheetById(fragment.currentSheet!!.sheetId);
        dialog.dismiss();
        fragment.loadSheetsByType(fragment.sheetType);
    }
}
