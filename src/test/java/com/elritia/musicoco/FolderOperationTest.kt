/*
 * Robolectric tests of what a folder row offers: its play image and the items of its operation
 * popup (queue, favourite, edit, cover). Each test lays WAV songs through Kit.start, switches the
 * content page's filter tab and works on the rows of the shown FolderFragment of the matching
 * sheet type. Results are read back from SongDao, PlaySongDao and the play service. Host gives
 * song i the names "Artist i%2" and "Album i%2", so Alpha and Gamma share Artist 0 and Album 0,
 * while Beta has index 1. Edits go through the EditInfoActivity built from the intent the main
 * screen started.
 */
package com.elritia.musicoco

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.DocumentsContract
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.elritia.musicoco.Kit.folders
import com.elritia.musicoco.Kit.mainFragment
import com.elritia.musicoco.Kit.rowTexts
import com.elritia.musicoco.Kit.shown
import com.elritia.musicoco.Kit.string
import com.elritia.musicoco.Kit.tap
import com.elritia.musicoco.Kit.tapText
import com.elritia.musicoco.main.EditInfoActivity
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.fragment.ContentFragment
import com.elritia.musicoco.aidl.PlaySong
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import unnamed.PlayControlManager
import unnamed.PlaySongDao
import unnamed.SongDao
import unnamed.getPathCompat

/** The folder rows of the library (all songs, sheets, singers, albums, genres): their play button and "more" menu. */
@RunWith(RobolectricTestRunner::class)
class FolderOperationTest {

    /**
     * Clicks the view in the visible ContentFragment's filter indicator whose text equals the tab
     * title.
     */
    private fun Main1Activity.filterTab(title: Int) =
            shown(ContentFragment::class.java).requireView().findViewById<View>(R.id.filter_indicator).tapText(string(title))

    /**
     * Looked up again on each call, so it always reads the currently shown folder fragment of that
     * type.
     */
    private fun Main1Activity.rows(type: Int) = folders(type).requireView().findViewById<RecyclerView>(R.id.filter_recycle)

    /**
     * Tapping the cover opens the row's popup. It must show and slide in from 100 to 0 px, read by
     * Kit.slide on a 100 px view. The item whose text matches the given title is then tapped.
     */
    private fun Main1Activity.folderMenu(type: Int, row: String, item: Int) {
        val fragment = folders(type)
        rows(type).tap(row, R.id.iv_cover)
        assertTrue(fragment.operationPop.isShowing())
        assertEquals(100f to 0f, Kit.slide(fragment.operationPop.getEnterAnimation()))
        fragment.operationPop.findViewById<RecyclerView>(R.id.dialog_folder_operation_list).tap(string(item), R.id.operate_item_content)
    }

    /**
     * Builds the next activity the main screen started and sets it up as an EditInfoActivity; the
     * nextStartedActivity lookup has nothing to build if the edit item started nothing.
     */
    private fun Main1Activity.edit(type: Int, row: String): EditInfoActivity {
        folderMenu(type, row, R.string.edit)
        return Robolectric.buildActivity(EditInfoActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    /**
     * Throws if SongDao stores no song at that path.
     */
    private fun title(path: String) = SongDao.findByPath(path)!!.title

    /**
     * The stored path of the first song with that title; throws when none matches.
     */
    private fun path(title: String) = SongDao.findAllSongs().first { it.title == title }.data

    @Test
    fun playAWholeFolderFromItsRow() {
        val main = Kit.start("Alpha", "Beta", "Gamma")
        main.filterTab(R.string.sheet_tab_singer)
        main.rows(772).tap("Artist 0", R.id.filter_item_img)
        val service = PlayControlManager.playService!!
        // Waits up to 20 s for status 10 after the row's image is tapped.
        assertTrue(Host.runUntil { service.getPlayStatus() == 10 })
        val queue = service.getPlayList().map { title(it.path) }
        // Artist 0 holds Alpha and Gamma, so the queue has exactly those two, in whatever order.
        assertEquals(listOf("Alpha", "Gamma"), queue.sorted())
        // The song being played must be the head of the queue.
        assertEquals(queue[0], title(service.getPlaySong()!!.path))
    }

    @Test
    fun queueAWholeFolderFromItsMenuOnceWithoutPlaying() {
        // Beta is queued before the app starts. It must stay first and must not be queued a second
        // time.
        val beta = File(Environment.getExternalStorageDirectory(), "Music/Beta.wav").path
        PlaySongDao.saveSongs(listOf(PlaySong(beta)))
        val main = Kit.start("Alpha", "Beta", "Gamma")
        main.filterTab(R.string.sheet_tab_special)
        main.folderMenu(773, "Album 0", R.string.song_operation_add_to_playlist)
        // Queuing the same album twice still leaves each song once: three entries, not five.
        main.folderMenu(773, "Album 0", R.string.song_operation_add_to_playlist)
        val queue = PlaySongDao.allSongs.map { title(it.path) }
        // The stored queue and the service's list must agree, order included.
        assertEquals(queue, PlayControlManager.playService!!.getPlayList().map { title(it.path) })
        assertEquals("Beta", queue[0])
        assertEquals(listOf("Alpha", "Beta", "Gamma"), queue.sorted())
        assertFalse(PlayControlManager.playService!!.getPlayStatus() == 10)
    }

    @Test
    fun favouriteAWholeFolderMarksEverySong() {
        val main = Kit.start("Alpha", "Beta", "Gamma")
        main.filterTab(R.string.sheet_tab_singer)
        main.folderMenu(772, "Artist 0", R.string.song_operation_add_to_favorite)
        // Both songs of Artist 0 become favourites; Beta is left as it was.
        assertEquals(listOf("Alpha", "Gamma"), SongDao.findAllSongs().filter { it.isFavorite }.map { it.title }.sorted())
        main.mainFragment().requireView().findViewById<View>(R.id.main_title_like_ly).performClick()
        Host.runUntil(1_000) { false }
        val like = main.mainFragment().likeFragment!!.requireView().findViewById<RecyclerView>(R.id.songlist_recycle)
        assertEquals(listOf("Alpha", "Gamma"), like.rowTexts().sorted())
        // Gamma is unfavoured, then the folder is favoured again. Both end up marked, so the
        // action sets favourites rather than toggling each song.
        SongDao.toggleFavorite(path("Gamma"))
        main.mainFragment().requireView().findViewById<View>(R.id.main_title_folder_ly).performClick()
        Host.runUntil(1_000) { false }
        main.folderMenu(772, "Artist 0", R.string.song_operation_add_to_favorite)
        assertEquals(listOf("Alpha", "Gamma"), SongDao.findAllSongs().filter { it.isFavorite }.map { it.title }.sorted())
    }

    @Test
    fun renameAnAlbumASingerAndAGenre() {
        val main = Kit.start("Alpha", "Beta", "Gamma")
        val unknown = string(R.string.unknown_message)
        // Each Edit gives a filter tab, the sheet type of its rows, the row to edit, the field
        // that should hold its name and the new name. The genre row is the unknown label, because
        // no laid song has a genre.
        for ((tab, type, row, field, name) in listOf(
                Edit(R.string.sheet_tab_special, 773, "Album 0", R.id.edit_album_et, "Live"),
                Edit(R.string.sheet_tab_singer, 772, "Artist 1", R.id.edit_singer_et, "Band"),
                Edit(R.string.sheet_tab_school, 774, unknown, R.id.edit_genre_et, "Rock"))) {
            main.filterTab(tab)
            val edit = main.edit(type, row)
            val box = edit.findViewById<EditText>(field)
            // The field starts with the row's name and is the only one of the five edit fields
            // that is visible.
            assertEquals(row, box.text.toString())
            assertEquals(1, listOf(R.id.edit_album_et, R.id.edit_singer_et, R.id.edit_genre_et, R.id.edit_name_et, R.id.edit_sheet_et)
                    .count { edit.findViewById<View>(it).visibility == View.VISIBLE })
            // A blank name keeps the confirm button disabled.
            box.setText(" ")
            assertFalse(edit.findViewById<View>(R.id.header_sure).isEnabled)
            box.setText(name)
            edit.findViewById<View>(R.id.header_sure).performClick()
            // Confirming closes the editor. Once the looper has run, the folder list shows the new
            // name in place of the old one.
            assertTrue(edit.isFinishing)
            Host.runUntil(500) { false }
            assertTrue(name in main.rows(type).rowTexts())
            assertFalse(row in main.rows(type).rowTexts())
        }
        // Live replaces Album 0 (Alpha, Gamma) and Band replaces Artist 1 (Beta). Rock lands on
        // all three songs, since they shared the unknown genre row.
        assertEquals(listOf("Alpha Live Artist 0 Rock", "Beta Album 1 Band Rock", "Gamma Live Artist 0 Rock"),
                SongDao.findAllSongs().map { "${it.title} ${it.album} ${it.artist} ${it.genres}" }.sorted())
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").none { "Operation" in it.msg })
    }

    /**
     * One row of the rename table, destructured in the loop above.
     */
    private data class Edit(val tab: Int, val type: Int, val row: String, val field: Int, val name: String)

    @Test
    fun pickAndCropACoverForAnAlbum() {
        val main = Kit.start("Alpha", "Beta")
        main.filterTab(R.string.sheet_tab_special)
        val edit = main.edit(773, "Album 0")
        val screen = shadowOf(edit)
        /**
         * Pops any activity started for a result until none is left, so the next read is the one
         * the tap below starts.
         */
        while (screen.nextStartedActivityForResult != null) Unit
        edit.findViewById<View>(R.id.edit_img_into).performClick()
        /**
         * The image button starts an ACTION_PICK with request code 4396, and a cancelled pick
         * starts nothing further.
         */
        val pick = screen.nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(4396, pick.requestCode)
        screen.receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        assertNull(screen.nextStartedActivityForResult)

        edit.findViewById<View>(R.id.edit_img).performClick()
        val picked = Uri.parse("content://media/external/images/media/5")
        /**
         * Hands a picked image URI back to the picker that the image view started.
         */
        screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        /**
         * An OK pick starts uCrop with the picked URI as input and with an output URI of the
         * editor's choosing.
         */
        val crop = screen.nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode)
        assertEquals(picked, crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        /**
         * A cancelled crop leaves imagePath null; an OK crop sets it to the output URI's path.
         */
        screen.receiveResult(crop.intent, Activity.RESULT_CANCELED, null)
        assertNull(edit.imagePath)
        screen.receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        assertEquals(out.path, edit.imagePath)
        /**
         * Null, because Host's provider answers only the audio query, so a MediaStore image lookup
         * finds no row.
         */
        assertNull(getPathCompat(edit, Uri.parse("content://media/external/images/media/9")))
        /**
         * Once a provider for the downloads authority is registered, a document id with the raw:
         * prefix resolves to the path after that prefix.
         */
        val downloads = "com.android.providers.downloads.documents"
        shadowOf(edit.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE),
                ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = downloads; packageName = "downloads"; name = "Downloads" } })
        assertEquals("/sdcard/Download/cover.png", getPathCompat(edit, DocumentsContract.buildDocumentUri(downloads, "raw:/sdcard/Download/cover.png")))

        /**
         * Confirming stores the cropped path as album art only for Album 0's songs: Alpha gets it
         * and Beta (Album 1) stays null.
         */
        edit.findViewById<View>(R.id.header_sure).performClick()
        assertEquals(out.path, SongDao.findByPath(path("Alpha"))!!.album_path)
        assertNull(SongDao.findByPath(path("Beta"))!!.album_path)
    }
}
