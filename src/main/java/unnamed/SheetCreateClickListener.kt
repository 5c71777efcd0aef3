/*
 * Creates a sheet from the dialog's input text, refusing a name already in use with a toast; on
 * success it saves, closes the dialog and calls back with 0x303.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.modle.Sheet

class SheetCreateClickListener(private val callback: (Int) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        val sheet = Sheet(SleepTimerPopupManager.instance.sheetDialog!!.inputText, SleepTimerPopupManager.instance.sheetDialog!!.inputText)
        // The id is the millisecond clock cut to its low 32 bits.
        sheet.sheetId = System.currentTimeMillis().toInt()
        if (SheetDao.getSheetByName(sheet.name) != null) {
            ToastUtils.show(2131624000)
        } else {
            SheetDao.saveSheet(sheet)
            SleepTimerPopupManager.instance.sheetDialog!!.dismiss()
            callback.invoke(0x303)
        }
    }
}
