package com.elritia.musicoco

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.database.MatrixCursor
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import com.elritia.musicoco.app.App
import com.elritia.musicoco.main.Main1Activity
import com.elritia.musicoco.main.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.RandomAccessFile

/** The host's part that Android does on a device: song files, the MediaStore answer, the audio device. */
object Host {
    const val DURATION = 180_000

    /** Lays one WAV file per title (1 MiB and more) in the music folder and answers MediaStore's audio query for them. */
    fun laySongs(vararg titles: String, bytes: Int = 1 shl 20): List<File> {
        val dir = File(Environment.getExternalStorageDirectory(), "Music").apply { mkdirs() }
        val columns = arrayOf(MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.DATA,
            MediaStore.Audio.AudioColumns.TITLE, MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.ALBUM_ID,
            MediaStore.Audio.AudioColumns.DURATION, MediaStore.Audio.AudioColumns.SIZE)
        val cursor = MatrixCursor(columns)
        val files = titles.mapIndexed { i, title ->
            val file = File(dir, "$title.wav")
            writeWav(file, bytes)
            cursor.addRow(arrayOf<Any>(i + 1, file.path, title, "Artist ${i % 2}", "Album ${i % 2}", i % 2 + 1, DURATION, file.length()))
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(DURATION, 0))
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(file.path),
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, DURATION.toString())
            file
        }
        MediaStoreAnswer.audio = cursor
        Robolectric.setupContentProvider(MediaStoreAnswer::class.java, MediaStore.AUTHORITY)
        return files
    }

    /** Answers MediaStore's audio query with the laid songs; other MediaStore queries find nothing. */
    class MediaStoreAnswer : ContentProvider() {
        companion object { var audio: Cursor? = null }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? =
            if (uri == MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) audio?.apply { moveToPosition(-1) } else null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private fun writeWav(file: File, bytes: Int) = RandomAccessFile(file, "rw").use { out ->
        out.setLength(0)
        out.write("RIFF".toByteArray()); out.writeInt(Integer.reverseBytes(bytes - 8))
        out.write("WAVEfmt ".toByteArray()); out.writeInt(Integer.reverseBytes(16))
        out.writeShort(java.lang.Short.reverseBytes(1).toInt()); out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeInt(Integer.reverseBytes(8000)); out.writeInt(Integer.reverseBytes(8000))
        out.writeShort(java.lang.Short.reverseBytes(1).toInt()); out.writeShort(java.lang.Short.reverseBytes(8).toInt())
        out.write("data".toByteArray()); out.writeInt(Integer.reverseBytes(bytes - 44))
        out.setLength(bytes.toLong())
    }

    fun grantStorage() = shadowOf(App.instance).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Runs the main looper and lets the worker threads go on until [done] holds, for at most [millis] of clock time. */
    fun runUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** First start as the launcher does it: permission, splash, scan, then the main screen that the splash starts. */
    fun start(): Main1Activity = startMain().get()

    /** As [start], handing back the main screen's controller (to pause, resume or destroy it). */
    fun startMain(): org.robolectric.android.controller.ActivityController<Main1Activity> {
        grantStorage()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        check(runUntil { next = shadowOf(splash).nextStartedActivity; next != null }) { "the splash never started the main screen" }
        check(next!!.component!!.className == Main1Activity::class.java.name)
        val main = Robolectric.buildActivity(Main1Activity::class.java, next).setup()
        runUntil(2_000) { false }
        return main
    }

    fun <T : Activity> T.idle(millis: Long = 500): T = apply { runUntil(millis) { false } }
}
