/*
 * Renames the given sheet from the dialog's input, refusing a name that belongs to a different
 * sheet; then saves, closes the dialog and calls back with 0x303.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.modle.Sheet

class SheetUpdateClickListener(private val sheet: Sheet?, private val callback: (Int) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {

        val existing = SheetDao.getSheetByName(SleepTimerPopupManager.instance.sheetDialog!!.inputText)
        // A match on this same sheet passes, so saving the name unchanged works. sheet must be
        // non-null here.
        if (existing != null && existing.sheetId != sheet!!.sheetId) {
            ToastUtils.show(2131624000)
        } else {
            sheet!!.name = SleepTimerPopupManager.instance.sheetDialog!!.inputText
            SheetDao.saveSheet(sheet)
            SleepTimerPopupManager.instance.sheetDialog!!.dismiss()
            callback.invoke(0x303)
        }

    }
}
