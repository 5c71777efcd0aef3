/*
 * LitePal queries for sheets keyed by sheetId, plus lookup by name and a count adjuster.
 */
package unnamed

import com.elritia.musicoco.modle.Sheet
import org.litepal.LitePal

object SheetDao {
    val instance: SheetDao
        get() = this

    val allSheets: MutableList<Sheet>
        get() = LitePal.findAll(Sheet::class.java)

    fun getSheetById(sheetId: Int): Sheet? {
        return LitePal.where("sheetID = ?", sheetId.toString()).findFirst(Sheet::class.java)
    }

    fun deleteSheetById(sheetId: Int) {
        LitePal.deleteAll("Sheet", "sheetId = ?", sheetId.toString())
    }

    fun getSheetByName(sheetName: String): Sheet? {
        // Returns the first match, or null when no sheet has that name.
        return LitePal.where("name = ?", sheetName).findFirst(Sheet::class.java)
    }

    /**
     * Read, add, save: an unknown id does nothing, and a negative num lowers the count.
     */
    fun addSheetCount(num: Int, sheetId: Int) {
        val sheet = getSheetById(sheetId)
        if (sheet != null) {
            sheet.count = sheet.count + num
            saveSheet(sheet)
        }
    }

    fun saveSheet(sheet: Sheet) {
        // Updates the row with the same sheetId, or inserts one if none matches.
        sheet.saveOrUpdate("sheetID = ?", sheet.sheetId.toString())
    }


}
