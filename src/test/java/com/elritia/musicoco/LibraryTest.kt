/*
 * Robolectric tests of the library screens: main tabs, folder pages by singer, album and genre,
 * user sheets, the recent and favourite pages, search, the message bar and mini player, and the
 * scanner that fills SongDao. Most tests start from Kit.start, which lays WAV files and answers
 * the MediaStore audio query. They then drive the UI through Kit's helpers and read back the row
 * labels on screen. Scanner tests call LocalSongScanner directly. Laid songs alternate between
 * Artist 0/1 and Album 0/1 by index and have no genre.
 */
package com.elritia.musicoco

import android.database.MatrixCursor
import android.os.Environment
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elritia.musicoco.Kit.all
import com.elritia.musicoco.Kit.folders
import com.elritia.musicoco.Kit.mainFragment
import com.elritia.musicoco.Kit.message
import com.elritia.musicoco.Kit.rowTexts
import com.elritia.musicoco.Kit.shown
import com.elritia.musicoco.Kit.songList
import com.elritia.musicoco.Kit.string
import com.elritia.musicoco.Kit.tap
import com.elritia.musicoco.Kit.tapText
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.fragment.ContentFragment
import com.elritia.musicoco.main.fragment.FolderFragment
import com.elritia.musicoco.main.fragment.SearchFragment
import com.elritia.musicoco.main.fragment.SettingFragment
import com.elritia.musicoco.main.fragment.SongListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.greenrobot.eventbus.EventBus
import unnamed.ListRefreshEvent
import unnamed.LocalSongScanner
import com.elritia.musicoco.modle.Sheet
import unnamed.SheetDao
import unnamed.SongDao
import unnamed.SleepTimerPopupManager
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * Clicks a title tab of the main fragment and runs the looper 1 s, so the page switch settles.
     */
    private fun Main1Activity.tab(id: Int) {
        mainFragment().requireView().findViewById<View>(id).performClick()
        Host.runUntil(1_000) { false }
    }

    /**
     * Opens a folder row by its text and returns the labels of the song list it opens.
     */
    private fun Main1Activity.openFolder(type: Int, name: String): List<String> {
        folders(type).requireView().findViewById<RecyclerView>(R.id.filter_recycle).tap(name, R.id.li_song_container)
        Host.runUntil(1_000) { false }
        return songList().requireView().findViewById<RecyclerView>(R.id.songlist_recycle).rowTexts()
    }

    private fun Main1Activity.closeList() {
        songList().requireView().findViewById<View>(R.id.songlist_play_close).performClick()
        Host.runUntil(1_000) { false }
    }

    private fun Main1Activity.filterTab(title: Int) =
            shown(ContentFragment::class.java).requireView().findViewById<View>(R.id.filter_indicator).tapText(string(title))

    /**
     * Row labels of the shown folder list of that sheet type.
     */
    private fun Main1Activity.folderRows(type: Int) = folders(type).requireView().findViewById<RecyclerView>(R.id.filter_recycle).rowTexts()

    @Test
    fun mainTabsShowTheirPageAndTitle() {
        val main = Kit.start("Alpha", "Beta")
        val pages = main.mainFragment()
        // The recent tab hides the content page and puts the recent title in the message bar.
        main.tab(R.id.main_title_recent_ly)
        assertTrue(pages.recentFragment!!.view!!.isShown)
        assertFalse(pages.contentFragment!!.view!!.isShown)
        assertEquals(string(R.string.main_sheet_recent), main.message())
        main.tab(R.id.main_title_left_ly)
        assertTrue(pages.settingFragment!!.view!!.isShown)
        // The settings tab's own title view is marked selected.
        assertTrue(pages.requireView().findViewById<View>(R.id.main_title_left_ly).isSelected)
        main.tab(R.id.main_title_folder_ly)
        assertTrue(pages.contentFragment!!.view!!.isShown)
        // Back on the folder tab, the message bar reads the default sheet title.
        assertEquals(string(R.string.default_sheet), main.message())
    }

    @Test
    fun aRecreatedMainScreenKeepsItsPagesOnce() {
        // Uses startMain, which returns the controller, so the same screen can be recreated.
        Host.laySongs("Alpha")
        val controller = Host.startMain()
        // Clicks the header of the all-songs folder list; it runs once before recreation and once
        // after.
        val header = { controller.get().folders(771).requireView().findViewById<View>(R.id.filter_smart_header).performClick() }
        header()
        controller.get().tab(R.id.main_title_left_ly)
        controller.recreate()
        Host.runUntil(1_000) { false }
        val main = controller.get()
        // After recreation there is one ContentFragment and one folder fragment of type 771, not
        // restored copies beside new ones.
        assertEquals(1, main.all(ContentFragment::class.java).size)
        assertEquals(1, main.all(FolderFragment::class.java).count { it.sheetType == 771 })
        // The content page shows again after recreation, even though settings was showing before
        // it.
        assertTrue(main.mainFragment().contentFragment!!.view!!.isShown)
        assertFalse(main.mainFragment().settingFragment!!.view!!.isShown)
        header()
        // The dialog opened after recreation is bound to the new activity, not to the destroyed
        // one.
        assertTrue(SleepTimerPopupManager.sheetDialog!!.context === main)
    }

    @Test
    fun singerAlbumGenreTabsGroupTheSongsAndOpenAGroup() {
        val main = Kit.start("Alpha", "Beta", "Gamma")
        main.filterTab(R.string.sheet_tab_singer)
        assertEquals(listOf("Artist 0", "Artist 1"), main.folderRows(772).sorted())
        // Alpha (index 0) and Gamma (index 2) share Artist 0.
        assertEquals(listOf("Alpha", "Gamma"), main.openFolder(772, "Artist 0").sorted())
        main.closeList()
        // Closing the list leaves a single singer folder fragment.
        assertEquals(1, main.all(FolderFragment::class.java).count { it.sheetType == 772 })
        assertEquals(listOf("Artist 0", "Artist 1"), main.folderRows(772).sorted())
        main.filterTab(R.string.sheet_tab_special)
        assertEquals(listOf("Beta"), main.openFolder(773, "Album 1"))
        main.closeList()
        main.filterTab(R.string.sheet_tab_school)
        // No song has a genre, so one unknown row holds all three.
        assertEquals(listOf(string(R.string.unknown_message)), main.folderRows(774))
        assertEquals(3, main.openFolder(774, string(R.string.unknown_message)).size)
    }

    @Test
    fun allSongsAndRecentlyAddedListEverySong() {
        val main = Kit.start("Alpha", "Beta", "Gamma")
        // Type 771 starts with its two built-in rows in this order, each showing a song count.
        assertEquals(listOf(string(R.string.main_sheet_all), string(R.string.recent_add)), main.folderRows(771))
        val folderList = main.folders(771).requireView().findViewById<RecyclerView>(R.id.filter_recycle)
        assertTrue((0 until folderList.childCount).all { folderList.getChildAt(it).findViewById<View>(R.id.tv_song_count).isShown })
        assertEquals(listOf("Alpha", "Beta", "Gamma"), main.openFolder(771, string(R.string.main_sheet_all)).sorted())
        // The count label reads "(3)" for three songs.
        assertEquals("(3)", main.songList().requireView().findViewById<android.widget.TextView>(R.id.songlist_play_number).text.toString())
        main.closeList()
        assertEquals(listOf("Alpha", "Beta", "Gamma"), main.openFolder(771, string(R.string.recent_add)).sorted())
    }

    @Test
    fun aUserSheetListsItsSongs() {
        val main = Kit.start("Alpha", "Beta")
        SheetDao.saveSheet(Sheet("Road", "Road").apply { sheetId = 7 })
        // Adding Beta to the Road sheet by path must report success.
        assertTrue(SongDao.addToSheet(SongDao.findAllSongs().first { it.title == "Beta" }.data, "Road"))
        // The refresh makes the folder page reload, so Road shows up as a row.
        EventBus.getDefault().post(ListRefreshEvent())
        Host.runUntil(500) { false }
        assertEquals(listOf("Beta"), main.openFolder(771, "Road"))
    }

    @Test
    fun recentTabShowsAPlayedSong() {
        val main = Kit.start("Alpha", "Beta")
        main.openFolder(771, string(R.string.main_sheet_all))
        main.songList().requireView().findViewById<RecyclerView>(R.id.songlist_recycle).tap("Beta", R.id.songlist_item_container)
        // Waits up to 20 s for the tapped song to be recorded as recently played.
        Host.runUntil { SongDao.findRecentlyPlayed(10).isNotEmpty() }
        main.tab(R.id.main_title_recent_ly)
        val recent = main.mainFragment().recentFragment!!
        assertEquals(listOf("Beta"), recent.requireView().findViewById<RecyclerView>(R.id.songlist_recycle).rowTexts())
    }

    @Test
    fun favouritesTabShowsLikedSongs() {
        val main = Kit.start("Alpha", "Beta")
        // The favourite is set straight in SongDao before the like tab is opened.
        SongDao.toggleFavorite(SongDao.findAllSongs().first { it.title == "Alpha" }.data)
        main.tab(R.id.main_title_like_ly)
        val like = main.mainFragment().likeFragment!!
        assertEquals(listOf("Alpha"), like.requireView().findViewById<RecyclerView>(R.id.songlist_recycle).rowTexts())
    }

    @Test
    fun searchFindsByTitleOrArtistAndClears() {
        val main = Kit.start("Alpha", "Beta", "Gamma")
        main.tab(R.id.main_title_right_ly)
        val search = main.mainFragment().searchFragment!!.requireView()
        val box = search.findViewById<EditText>(R.id.song_list_top_edit)
        val list = search.findViewById<RecyclerView>(R.id.songlist_recycle)
        // "lph" matches Alpha's title, and the message bar reports one result.
        box.setText("lph")
        Host.runUntil(500) { false }
        assertEquals(listOf("Alpha"), list.rowTexts())
        assertEquals(String.format(string(R.string.replace_search_result_prompt), "1"), main.message())
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.song_list_top_clear).visibility)
        // "Artist 1" matches Beta through its artist.
        box.setText("Artist 1")
        Host.runUntil(500) { false }
        assertEquals(listOf("Beta"), list.rowTexts())
        // Clear empties the box, hides its own button and leaves no results.
        search.findViewById<View>(R.id.song_list_top_clear).performClick()
        Host.runUntil(500) { false }
        assertEquals("", box.text.toString())
        assertEquals(View.GONE, search.findViewById<View>(R.id.song_list_top_clear).visibility)
        assertEquals(0, (list.adapter as BaseQuickAdapter<*, *>).data.size)
    }

    @Test
    fun messageBarFadesAndMiniPlayerHidesWhileScrollingDown() {
        // 24 songs, so the song list is long enough to scroll.
        val main = Kit.start(*Array(24) { "Song%02d".format(it) })
        main.tab(R.id.main_title_recent_ly)
        val bar = main.findViewById<View>(R.id.main_play_message)
        assertEquals(View.VISIBLE, bar.visibility)
        // The message bar hides itself within 8 s without any input.
        assertTrue(Host.runUntil(8_000) { bar.visibility == View.GONE })
        main.tab(R.id.main_title_folder_ly)
        main.openFolder(771, string(R.string.main_sheet_all))
        val player = main.findViewById<View>(R.id.main_play_container)
        val list = main.songList().requireView().findViewById<RecyclerView>(R.id.songlist_recycle)
        // Scrolling down 300 px hides the mini player, and scrolling back up brings it back.
        list.scrollBy(0, 300)
        assertTrue(Host.runUntil(3_000) { player.visibility == View.GONE })
        list.scrollBy(0, -300)
        assertTrue(Host.runUntil(3_000) { player.visibility == View.VISIBLE })
    }

    @Test
    fun settingsRescanAddsNewFilesAndTellsHowMany() {
        val main = Kit.start("Alpha", "Beta")
        // Laid again with Delta added, so the MediaStore answer now lists three songs.
        Host.laySongs("Alpha", "Beta", "Delta")
        val music = File(Environment.getExternalStorageDirectory(), "Music")
        // Files that exist only on disk: Extra.mp3 at 1 MiB, Tiny.mp3 at 1000 bytes, Voice.wma at
        // 2 MiB.
        write(File(music, "Extra.mp3"), 1 shl 20)
        write(File(music, "Tiny.mp3"), 1000)
        write(File(music, "Voice.wma"), 2 shl 20)
        main.tab(R.id.main_title_left_ly)
        main.shown(SettingFragment::class.java).requireView().findViewById<View>(R.id.setting_fragment_scan).performClick()
        // The rescan reports 2 new songs, Delta and Extra; Tiny and Voice are not added.
        assertTrue(Host.runUntil { main.message() == String.format(string(R.string.setting_set_scan_end), "2") })
        assertEquals(listOf("Alpha", "Beta", "Delta", "Extra"), SongDao.findAllSongs().map { it.title }.sorted())
    }

    @Test
    fun scanSkipsSmallAndUnsupportedFilesAndNeverAddsAPathTwice() {
        val dir = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        val big = File(dir, "Big.wav").also { write(it, 1 shl 20) }
        // One byte under 1 MiB, so Big passes the size check and Small does not.
        val small = File(dir, "Small.wav").also { write(it, (1 shl 20) - 1) }
        val wma = File(dir, "Old.wma").also { write(it, 2 shl 20) }
        // Laying no titles registers the provider with an empty cursor, which the next statement
        // replaces.
        Host.laySongs()
        Host.MediaStoreAnswer.audio = MatrixCursor(arrayOf(MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST, MediaStore.Audio.AudioColumns.ALBUM,
                MediaStore.Audio.AudioColumns.ALBUM_ID, MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.SIZE)).apply {
            // All three files are also listed by MediaStore, with their real sizes.
            listOf(big, small, wma).forEachIndexed { i, f -> addRow(arrayOf<Any>(i + 1, f.path, f.name, "A", "B", 1, 1000, f.length())) }
        }
        val scanner = LocalSongScanner.instance
        // Each scan runs twice, yet Big's path is stored once and is the only one stored.
        scanner.scanMediaStore()
        scanner.scanDirectory(Environment.getExternalStorageDirectory())
        scanner.scanMediaStore()
        scanner.scanDirectory(Environment.getExternalStorageDirectory())
        assertEquals(listOf(big.path), SongDao.findAllSongs().map { it.data })
    }

    @Test
    fun removeUselessSongsDropsRowsWhoseFileIsGone() {
        val files = Host.laySongs("Alpha", "Beta")
        LocalSongScanner.instance.scanMediaStore()
        assertEquals(2, SongDao.findAllSongs().size)
        // Only Alpha's file is deleted, so removeUselessSongs drops only Alpha's row.
        files[0].delete()
        LocalSongScanner.instance.removeUselessSongs()
        assertEquals(listOf("Beta"), SongDao.findAllSongs().map { it.title })
    }

    /**
     * Sets the file's length only and writes no WAV header, which is enough for the size and
     * extension checks.
     */
    private fun write(file: File, bytes: Int) = RandomAccessFile(file, "rw").use { it.setLength(bytes.toLong()) }
}
