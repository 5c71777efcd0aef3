/*
 * Exercises the per-song operation menu under Robolectric: queueing, favourites, tag editing,
 * ringtone, sharing and deletion. Each test starts the app with named songs and opens a song list
 * from the library fragment. It then taps a row's action icon, picks a menu entry by its text, and
 * checks the DAOs, recorded intents, system settings or files. Robolectric only records started
 * activities, so tests read them from the activity's shadow and build EditInfoActivity from that
 * intent. Deletion depends on the list it starts from: from the library the file is always
 * removed, while from recently added removal is optional.
 */
package com.elritia.musicoco

import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.elritia.musicoco.Kit.folders
import com.elritia.musicoco.Kit.rowTexts
import com.elritia.musicoco.Kit.songList
import com.elritia.musicoco.Kit.string
import com.elritia.musicoco.Kit.tap
import com.elritia.musicoco.Kit.tapText
import com.elritia.musicoco.main.EditInfoActivity
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.fragment.SongListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.elritia.musicoco.aidl.PlaySong
import unnamed.PlaySongDao
import unnamed.SongDao
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SongOperationTest {

    /**
     * Taps the all-songs entry and waits, so the song list it opens is the one songList() returns.
     */
    private fun Main1Activity.allSongs(): SongListFragment {
        folders(771).requireView().findViewById<RecyclerView>(R.id.filter_recycle).tap(string(R.string.main_sheet_all), R.id.li_song_container)
        Host.runUntil(1_000) { false }
        return songList()
    }

    private fun SongListFragment.menu(title: String, item: Int) {
        requireView().findViewById<RecyclerView>(R.id.songlist_recycle).tap(title, R.id.iv_action)
        // Fails early if the action icon did not open the operation popup.
        assertTrue(getOperationPopup()!!.isShowing())
        getOperationPopup()!!.findViewById<RecyclerView>(R.id.dialog_folder_operation_list).tap(string(item), R.id.operate_item_content)
    }

    private fun SongListFragment.rows() = requireView().findViewById<RecyclerView>(R.id.songlist_recycle).rowTexts()

    private fun path(title: String) = SongDao.findAllSongs().first { it.title == title }.data

    @Test
    fun addToPlayQueueWithoutPlaying() {
        // Builds Alpha's expected path by hand, as Music/Alpha.wav under external storage, so it
        // can be queued before any scan.
        val alpha = File(android.os.Environment.getExternalStorageDirectory(), "Music/Alpha.wav").path
        PlaySongDao.saveSongs(listOf(PlaySong(alpha)))
        val main = Kit.start("Alpha", "Beta")
        assertEquals(listOf(alpha), PlaySongDao.allSongs.map { it.path })
        main.allSongs().menu("Beta", R.string.song_operation_add_to_playlist)
        assertEquals(listOf(alpha, path("Beta")), PlaySongDao.allSongs.map { it.path })
    }

    @Test
    fun favouriteAndUnfavouriteFromTheMenu() {
        val main = Kit.start("Alpha", "Beta")
        val list = main.allSongs()
        list.menu("Alpha", R.string.song_operation_add_to_favorite)
        assertTrue(SongDao.findByPath(path("Alpha"))!!.isFavorite)
        list.menu("Alpha", R.string.song_operation_remove_from_favorite)
        assertFalse(SongDao.findByPath(path("Alpha"))!!.isFavorite)
    }

    @Test
    fun editTagsOnTheEditScreen() {
        val main = Kit.start("Alpha")
        main.allSongs().menu("Alpha", R.string.edit)
        val edit = Robolectric.buildActivity(EditInfoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val album = edit.findViewById<EditText>(R.id.edit_album_et)
        // Expects "Album 0" as the album tag the first laid song starts with.
        assertEquals("Album 0", album.text.toString())
        album.setText("")
        assertFalse(edit.findViewById<View>(R.id.header_sure).isEnabled)
        album.setText("Live")
        edit.findViewById<EditText>(R.id.edit_singer_et).setText("Band")
        edit.findViewById<EditText>(R.id.edit_genre_et).setText("Rock")
        edit.findViewById<EditText>(R.id.edit_name_et).setText("Alpha Live")
        // The path is read before saving because path() looks songs up by title, and the edit
        // changes that title to "Alpha Live".
        val alpha = path("Alpha")
        edit.findViewById<View>(R.id.header_sure).performClick()
        assertTrue(edit.isFinishing)
        val song = SongDao.findByPath(alpha)!!
        assertEquals(listOf("Alpha Live", "Live", "Band", "Rock"), listOf(song.title, song.album, song.artist, song.genres))
    }

    @Test
    fun ringtoneAsksForTheSettingsGrantFirst() {
        val main = Kit.start("Alpha")
        val list = main.allSongs()
        // Denies the app-op first so the permission check takes the grant-screen branch.
        writeSettings(main, AppOpsManager.MODE_ERRORED)
        list.menu("Alpha", R.string.setring)
        val grant = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, grant.action)
        assertEquals(Uri.parse("package:" + main.packageName), grant.data)
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE))
        writeSettings(main, AppOpsManager.MODE_ALLOWED)
        list.menu("Alpha", R.string.setring)
        // The expected content URI pins the media id the single song gets.
        assertEquals(Uri.parse("content://media/external/audio/media/1"), RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun shareOpensAChooserWithTheFile() {
        val main = Kit.start("Alpha")
        main.allSongs().menu("Alpha", R.string.share)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/x-mpeg", send.type)
        assertNotNull(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun deleteFromTheLibraryAlsoDeletesTheFile() {
        val main = Kit.start("Alpha", "Beta")
        val list = main.allSongs()
        val beta = path("Beta")
        list.menu("Beta", R.string.song_operation_delete)
        val dialog = Kit.dialog().window!!.decorView
        // The checkbox is found by walking the dialog's views, since the test does not rely on its
        // id.
        val box = dialog.findCheckBox()
        assertTrue(box.isChecked && !box.isEnabled)
        dialog.tapText(string(R.string.song_operation_delete))
        assertFalse(File(beta).exists())
        assertEquals(listOf("Alpha"), SongDao.findAllSongs().map { it.title })
        assertEquals(listOf("Alpha"), list.rows())
    }

    @Test
    fun deleteFromRecentlyAddedKeepsTheFileUnlessTicked() {
        val main = Kit.start("Alpha", "Beta")
        folders(main).requireView().findViewById<RecyclerView>(R.id.filter_recycle).tap(string(R.string.recent_add), R.id.li_song_container)
        Host.runUntil(1_000) { false }
        val list = main.songList()
        list.menu("Beta", R.string.song_operation_delete)
        val dialog = Kit.dialog().window!!.decorView
        assertFalse(dialog.findCheckBox().isChecked)
        dialog.tapText(string(R.string.song_operation_delete))
        assertTrue(File(path("Beta")).exists())
        assertEquals(listOf("Alpha"), list.rows())
        list.menu("Alpha", R.string.song_operation_delete)
        // Clicking the box ticks it before confirming, so this delete reaches the library entry
        // too.
        Kit.dialog().window!!.decorView.let { it.findCheckBox().performClick(); it.tapText(string(R.string.song_operation_delete)) }
        assertEquals(listOf("Beta"), SongDao.findAllSongs().map { it.title })
    }

    /**
     * Sets the write-settings app-op mode for this uid and package on the AppOpsManager shadow.
     */
    private fun writeSettings(main: Main1Activity, mode: Int) = shadowOf(main.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), main.packageName, mode)

    /**
     * Shorthand for the library fragment, the same 771 type allSongs uses.
     */
    private fun folders(main: Main1Activity) = main.folders(771)

    /**
     * Depth-first search for the first CheckBox. A leaf that is not one throws, runCatching turns
     * that into null so later siblings are tried, and firstNotNullOf throws NoSuchElementException
     * when no child matches.
     */
    private fun View.findCheckBox(): CheckBox = when (this) {
        is CheckBox -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).findCheckBox() }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
