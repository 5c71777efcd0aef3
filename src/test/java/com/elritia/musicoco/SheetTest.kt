/*
 * Drives sheet management through the UI under Robolectric: creating sheets from the library's
 * pull-down header and from the add-to-sheet popup, renaming, editing, deleting, and adding or
 * removing songs. Each test starts the app with named songs through Kit.start and acts through
 * private extension helpers on Main1Activity that tap rows by their visible text. It then checks
 * both what the library list shows and what SheetDao and SongDao hold. The name-input popup is
 * always read from SleepTimerPopupManager.sheetDialog after the action that opens it, so the
 * helpers must run in the order a user would click.
 */
package com.elritia.musicoco

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.elritia.musicoco.Kit.folders
import com.elritia.musicoco.Kit.rowTexts
import com.elritia.musicoco.Kit.songList
import com.elritia.musicoco.Kit.string
import com.elritia.musicoco.Kit.tap
import com.elritia.musicoco.Kit.tapText
import com.elritia.musicoco.main.EditInfoActivity
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.fragment.FolderFragment
import com.elritia.musicoco.modle.Sheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BottomInputPopup
import unnamed.SheetDao
import unnamed.SleepTimerPopupManager
import unnamed.SongDao

@RunWith(RobolectricTestRunner::class)
class SheetTest {

    /**
     * The library fragment is looked up by type 771. rows() and makeSheet() go through here, while
     * folderMenu takes its own type with the same default.
     */
    private fun Main1Activity.library(): FolderFragment = folders(771)

    /**
     * Returns the texts of the library list's rows, so assertions check names as the user sees
     * them rather than what the DAO holds.
     */
    private fun Main1Activity.rows() = library().requireView().findViewById<RecyclerView>(R.id.filter_recycle).rowTexts()

    /** Opens the "more" menu of a folder row and taps [item]. */
    private fun Main1Activity.folderMenu(row: String, item: Int, type: Int = 771) {
        // Looks the fragment up afresh by type instead of through library(), so a caller can
        // target another folder list.
        val fragment = folders(type)
        // Tapping the row's cover view is what opens the operation popup. The assertion below
        // fails at once if it did not open.
        fragment.requireView().findViewById<RecyclerView>(R.id.filter_recycle).tap(row, R.id.iv_cover)
        assertTrue(fragment.operationPop.isShowing())
        // Menu entries are matched by their displayed string, so item must be a string resource
        // whose text appears in the popup.
        fragment.operationPop.findViewById<RecyclerView>(R.id.dialog_folder_operation_list).tap(string(item), R.id.operate_item_content)
    }

    private fun BottomInputPopup.enter(name: String) {
        // Sets the name and confirms it. When the name is refused, the popup stays open, so a
        // caller can call enter again on the same instance.
        inputEdit.setText(name)
        sureView.performClick()
        // The predicate is always false, so only the 500 bound ends this wait, giving posted UI
        // work time to run.
        Host.runUntil(500) { false }
    }

    /**
     * Follows the user's path: click the pull-down header, wait for the popup, then submit the
     * name. The !! throws if no popup was created.
     */
    private fun Main1Activity.makeSheet(name: String) {
        library().requireView().findViewById<View>(R.id.filter_smart_header).performClick()
        Host.runUntil(500) { false }
        SleepTimerPopupManager.sheetDialog!!.enter(name)
    }

    /**
     * Maps a title to its stored file path. first throws NoSuchElementException when no song has
     * that title.
     */
    private fun path(title: String) = SongDao.findAllSongs().first { it.title == title }.data

    @Test
    fun createFromThePullDownHeaderRefusesEmptyAndTakenNames() {
        val main = Kit.start("Alpha")
        main.library().requireView().findViewById<View>(R.id.filter_smart_header).performClick()
        Host.runUntil(500) { false }
        val input = SleepTimerPopupManager.sheetDialog!!
        assertTrue(input.isShowing())
        // Pins the popup's enter animation as a slide from 100f to 0f.
        assertEquals(100f to 0f, Kit.slide(input.getEnterAnimation()))
        assertFalse(input.sureView.isEnabled)
        input.enter("Road")
        assertFalse(input.isShowing())
        assertTrue("Road" in main.rows())
        main.makeSheet("Road")
        assertEquals(string(R.string.sheet_name_exists), Kit.toast())
        assertTrue(SleepTimerPopupManager.sheetDialog!!.isShowing())
        // Counting stored sheets shows the duplicate was not saved, which the list alone could not
        // prove.
        assertEquals(1, SheetDao.allSheets.size)
    }

    @Test
    fun renameKeepsNamesUnique() {
        val main = Kit.start("Alpha")
        main.makeSheet("Road")
        main.makeSheet("Sea")
        main.folderMenu("Road", R.string.sheet_operation_rename)
        val input = SleepTimerPopupManager.sheetDialog!!
        // The rename popup is the same sheetDialog, prefilled with the current name.
        assertEquals("Road", input.inputText)
        input.enter("Sea")
        assertEquals(string(R.string.sheet_name_exists), Kit.toast())
        input.enter("Hill")
        assertEquals(listOf("Hill", "Sea"), SheetDao.allSheets.map { it.name }.sorted())
        assertTrue("Hill" in main.rows())
    }

    @Test
    fun editASheetOnTheEditScreen() {
        val main = Kit.start("Alpha")
        main.makeSheet("Road")
        main.makeSheet("Sea")
        main.folderMenu("Road", R.string.edit)
        // The edit entry only records a started EditInfoActivity. The test builds it from that
        // intent because Robolectric does not launch it.
        val intent = shadowOf(main).nextStartedActivity
        val edit = Robolectric.buildActivity(EditInfoActivity::class.java, intent).setup().get()
        val name = edit.findViewById<EditText>(R.id.edit_sheet_et)
        assertEquals("Road", name.text.toString())
        // A name of a single space disables confirm, so the check rejects blank names, not only
        // empty ones.
        name.setText(" ")
        assertFalse(edit.findViewById<View>(R.id.header_sure).isEnabled)
        name.setText("Sea")
        edit.findViewById<View>(R.id.header_sure).performClick()
        assertEquals(string(R.string.sheet_name_exists), Kit.toast())
        // A refused name keeps the edit screen open; only an accepted one finishes it.
        assertFalse(edit.isFinishing)
        name.setText("River")
        edit.findViewById<View>(R.id.header_sure).performClick()
        assertTrue(edit.isFinishing)
        assertEquals(listOf("River", "Sea"), SheetDao.allSheets.map { it.name }.sorted())
        // The wait lets the main screen refresh before its rows are read.
        Host.runUntil(500) { false }
        assertTrue("River" in main.rows())
    }

    @Test
    fun deleteAsksFirst() {
        val main = Kit.start("Alpha")
        main.makeSheet("Road")
        main.folderMenu("Road", R.string.sheet_operation_delete)
        // Choosing delete only opens a confirmation dialog. The sheet stays until the dialog's
        // delete text is tapped.
        assertEquals(1, SheetDao.allSheets.size)
        Kit.dialog().window!!.decorView.tapText(string(R.string.sheet_operation_delete))
        assertEquals(0, SheetDao.allSheets.size)
        assertFalse("Road" in main.rows())
    }

    @Test
    fun addASongAndAFolderToASheetOnceAndRemoveASong() {
        val main = Kit.start("Alpha", "Beta")
        main.makeSheet("Road")
        // Opens the all-songs entry of the library, which Kit.songList then returns as a song list
        // fragment.
        main.library().requireView().findViewById<RecyclerView>(R.id.filter_recycle).tap(string(R.string.main_sheet_all), R.id.li_song_container)
        Host.runUntil(1_000) { false }
        val songs = main.songList()
        fun songMenu(title: String, item: Int) {
            songs.requireView().findViewById<RecyclerView>(R.id.songlist_recycle).tap(title, R.id.iv_action)
            songs.getOperationPopup()!!.findViewById<RecyclerView>(R.id.dialog_folder_operation_list).tap(string(item), R.id.operate_item_content)
        }
        songMenu("Alpha", R.string.song_operation_add_to_my_sheet)
        val popup = SleepTimerPopupManager.folderPopup!!
        popup.findViewById<RecyclerView>(R.id.item_sheet_list).tap("Road", R.id.pop_sheet_cover_item_content)
        assertEquals(1, SheetDao.getSheetByName("Road")!!.count)
        songMenu("Alpha", R.string.song_operation_add_to_my_sheet)
        SleepTimerPopupManager.folderPopup!!.findViewById<RecyclerView>(R.id.item_sheet_list).tap("Road", R.id.pop_sheet_cover_item_content)
        // Adding Alpha a second time leaves the count at 1, so a song is stored at most once per
        // sheet.
        assertEquals(1, SheetDao.getSheetByName("Road")!!.count)
        // Going back to the library lets the whole all-songs folder be added through its own menu.
        main.onBackPressed()
        Host.runUntil(1_000) { false }
        main.folderMenu(string(R.string.main_sheet_all), R.string.song_operation_add_to_my_sheet)
        SleepTimerPopupManager.folderPopup!!.findViewById<RecyclerView>(R.id.item_sheet_list).tap("Road", R.id.pop_sheet_cover_item_content)
        val road = SheetDao.getSheetByName("Road")!!
        // Adding the folder brings Beta in. The count becomes 2, not 3, because Alpha is already
        // there.
        assertEquals(2, road.count)
        // Alpha's sheetArray holds Road's id exactly once; this is the song-side record of
        // membership.
        assertEquals(listOf(road.sheetId), SongDao.findByPath(path("Alpha"))!!.sheetArray.toList())

        main.library().requireView().findViewById<RecyclerView>(R.id.filter_recycle).tap("Road", R.id.li_song_container)
        Host.runUntil(1_000) { false }
        val sheet = main.songList()
        sheet.requireView().findViewById<RecyclerView>(R.id.songlist_recycle).tap("Beta", R.id.iv_action)
        sheet.getOperationPopup()!!.findViewById<RecyclerView>(R.id.dialog_folder_operation_list).tap(string(R.string.song_operation_delete), R.id.operate_item_content)
        // Removing a song from a sheet also goes through a confirmation dialog, confirmed by
        // tapping its delete text.
        Kit.dialog().window!!.decorView.tapText(string(R.string.song_operation_delete))
        assertEquals(listOf("Alpha"), sheet.requireView().findViewById<RecyclerView>(R.id.songlist_recycle).rowTexts())
        assertEquals(1, SheetDao.getSheetByName("Road")!!.count)
        // Removing Beta from the sheet drops the count back to 1 but leaves the audio file on
        // disk.
        assertTrue(java.io.File(path("Beta")).exists())
    }

    @Test
    fun createFromTheAddToSheetPopupRefusesTakenNames() {
        val main = Kit.start("Alpha")
        main.makeSheet("Road")
        // The popup is opened directly for the first stored song instead of through a song menu.
        SleepTimerPopupManager.showFolderPopup(song = SongDao.findAllSongs()[0].simple)
        val popup = SleepTimerPopupManager.folderPopup!!
        popup.findViewById<View>(R.id.item_sheet_list_header_add).performClick()
        val input = popup.inputPopup!!
        assertFalse(input.sureView.isEnabled)
        input.enter("Road")
        assertEquals(string(R.string.sheet_name_exists), Kit.toast())
        input.enter("Sea")
        assertEquals(listOf("Road", "Sea"), popup.findViewById<RecyclerView>(R.id.item_sheet_list).rowTexts().sorted())
    }
}
