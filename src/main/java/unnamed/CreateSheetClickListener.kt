/*
 * Creates a sheet from the text typed in the owner's input popup, using that text as both name and
 * second field. If the name is new, it saves the sheet, closes the popup and refreshes the sheet
 * list.
 */
package unnamed

import android.view.View
import com.elritia.musicoco.R
import com.elritia.musicoco.modle.Sheet

class CreateSheetClickListener: View.OnClickListener {
  private val owner: SheetAddClickListener
  constructor(owner: SheetAddClickListener) {
      this.owner = owner
  }
  override fun onClick(view: View) {
       val sheet = Sheet(this.owner.popup.inputPopup!!
            .inputText, this.owner.popup.inputPopup!!.inputText)
        // The id is the current millisecond time truncated to its low 32 bits.
        sheet.sheetId = System.currentTimeMillis().toInt()
        // On a duplicate name nothing is saved and the popup stays open.
        if ((SheetDao.getSheetByName(sheet.name) != null)) {
        ToastUtils.show(R.string.sheet_name_exists)
        } else {
        SheetDao.saveSheet(sheet)
        this.owner.popup.inputPopup!!.dismiss()
        this.owner.popup.refreshSheets()
        }
    }
}
