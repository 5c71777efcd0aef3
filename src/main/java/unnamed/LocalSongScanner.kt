/*
 * Keeps the local song database in step with audio files on the device. scanMediaStore reads every
 * MediaStore audio row, saves new files of at least 1 MiB whose extension is not blacklisted, and
 * deletes rows whose file is gone. scanDirectory walks a folder tree through ScanFileFilter, which
 * saves whitelisted files and recurses into subfolders from inside listFiles. addedCount is shared
 * by both scan paths. removeUselessSongs prunes song and play-list rows with missing files. The
 * companion object converts between PlaySong and SimpleSong lists.
 */
package unnamed

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log

import com.elritia.musicoco.R
import com.elritia.musicoco.aidl.PlaySong
import com.elritia.musicoco.app.App
import com.elritia.musicoco.modle.SongInfo
import com.blankj.utilcode.util.EncryptUtils

import java.io.File
import java.io.FileFilter
import java.io.IOException
import java.util.Arrays
import java.util.HashMap

class LocalSongScanner {

    /**
     * Both scanMediaStore and ScanFileFilter add one per saved song, and no method here resets it,
     * so it is a running total across scans.
     */
    var addedCount = 0;
    /**
     * This is a blacklist used only by scanMediaStore, and it is checked against the lowercased
     * extension.
     */
    private val unsupportedExtensions = Arrays.asList("wma", "ac3")
    /**
     * This is a whitelist used only by ScanFileFilter, and it is checked against the uppercased
     * extension, so the two scan paths accept different sets of files.
     */
    private val supportedExtensions = Arrays.asList("AAC", "AMR", "APE", "FLAC", "M4A", "MP3", "OGG", "WAV")

    /**
     * Runs one File.exists check per stored row in each table, so the cost grows with library
     * size.
     */
    fun removeUselessSongs() {
        var songs = SongDao.findAllSongs()
        for (songInfo in songs) {
            if (!File(songInfo.data).exists()) {
                SongDao.deleteByPath(songInfo.data)
                Log.i("checkUseless", songInfo.data)
            }
        }
        var playSongs = PlaySongDao.allSongs
        for (playSong in playSongs) {
            if (!File(playSong.path).exists()) {
                PlaySongDao.deleteByPath(playSong.path)
                Log.i("checkUseless", playSong.path)
            }
        }
    }

    fun refreshSongCache(forceRefresh: Boolean) {
        // Reloads only when forced or when the cache is empty, so an empty library is queried
        // again on every call.
        if (forceRefresh || songsByPath.isEmpty()) {
            songsByPath = SongDao.simpleSongMap
        }
    }

    /**
     * The map is replaced as a whole rather than changed in place; it starts empty, so the first
     * refreshSongCache(false) call loads it.
     */
    var songsByPath: Map<String, SimpleSong> = HashMap()


    fun scanMediaStore() {

        var mediaStoreCursor = App.instance.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            null
        )
        if (mediaStoreCursor != null) {
            // The cursor starts before the first row, so the first moveToNext lands on row 0.
            while (mediaStoreCursor.moveToNext()) {
                val data =
                    mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA))
                val artist =
                    mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
                val title =
                    mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                val id =
                    mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                val songInfo = SongInfo(data, id, artist, title)

                val album_id =
                    mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
                songInfo.album_id = album_id
                // Art lookup only happens when an album id is present, and getAlbumArtPath rejects
                // invalid ids as well.
                if (album_id != null)
                    songInfo.album_path = getAlbumArtPath(album_id)
                songInfo.album = mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM))
                songInfo.duration = mediaStoreCursor.getLong(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION))
                songInfo.size = 1 * mediaStoreCursor.getLong(mediaStoreCursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE))
                songInfo.genres = App.instance.getString(R.string.unknown_message)
                // An existing file is a candidate for saving; a missing file has any stale row for
                // its path removed instead.
                if (File(songInfo.data).exists()) {
                    try {
                        // The extension is the text after the last dot: "/Music/a.MP3" gives
                        // "MP3", lowercased to "mp3", which is not blacklisted. With no dot,
                        // lastIndexOf returns -1 and the whole path is used.
                        val i = songInfo.data.lastIndexOf(".")
                        val extension = songInfo.data.substring(i + 1)
                        Log.i("loadSongsFromMediaStore", songInfo.title + "_" + extension)
                        // The lookup by path keeps a rescan from inserting the same file twice.
                        if (unsupportedExtensions.indexOf(extension.lowercase()) < 0 && SongDao.findByPath(
                                songInfo.data
                            ) == null
                        ) {
                            // 1 * 1024 * 1024 is 1,048,576 bytes, so a 900,000-byte file is
                            // skipped.
                            if (songInfo.size >= 1 * 1024 * 1024) {
                                songInfo.insertTime = System.currentTimeMillis()
                                SongDao.save(songInfo)
                                addedCount++
                            }
                        }
                    } catch (e: Exception) {
                        // A failure on one row is only logged, and the loop goes on with the next
                        // row.
                        e.printStackTrace()
                    }
                } else {
                    SongDao.deleteByPath(songInfo.data)
                }
            }
            mediaStoreCursor.close()
            // Genres are loaded only after all song rows are saved, and only when the query
            // returned a cursor.
            GenreRepository(App.instance.contentResolver).loadGenres()
        }
    }


    /**
     * The array that listFiles returns is discarded; the real work happens in
     * ScanFileFilter.accept, which saves matching files and recurses depth-first into
     * subdirectories while the parent is still being listed.
     */
    fun scanDirectory(rootPath: File) {
        rootPath.listFiles(ScanFileFilter(this))
    }

    fun getSongInfo(path: String): SongInfo? {
        return SongDao.findByPath(path)
    }

    @Throws(IOException::class)
    private fun extractDuration(path: String): Int {
        val retriever = MediaMetadataRetriever()
        val durationStr = try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            retriever.release()
        }
        return if (!TextUtils.isEmpty(durationStr)) Integer.valueOf(durationStr) else 0
    }

    fun getAlbumArtPath(album_id: String?): String? {
        var path: String? = null
        if (!StringUtils.isValid(album_id)) return null
        val columns = arrayOf(MediaStore.Audio.Albums.ALBUM_ART)
        val uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
        val selection = "content://media" + uri.path + "/" + album_id
        val cursor = App.instance.contentResolver.query(Uri.parse(selection), columns, null, null, null)

        if (cursor != null) {
            if (cursor.count > 0 && cursor.columnCount > 0) {
                cursor.moveToNext()
                path = cursor.getString(0)
            }
            cursor.close()
        }
        return path
    }

    /**
     * Makes a linear pass over every stored song, keeping findAllSongs order. The labelled
     * continue adds each song at most once, even when its sheet list repeats the id.
     */
    fun getSongsBySheet(sheetId: Int): List<SimpleSong> {
        var songs: ArrayList<SimpleSong> = ArrayList()
        var localSimpleSongs: List<SongInfo> = SongDao.findAllSongs()
        loop@ for (localSimpleSong in localSimpleSongs) {
            if (localSimpleSong.sheets != null) {
                var sheets = localSimpleSong.sheetArray
                for (sheet in sheets) {
                    if (sheet != null && sheet.toInt() == sheetId) {
                        songs.add(localSimpleSong.simple)
                        continue@loop
                    }
                }
            }
        }
        return songs
    }

    /**
* Scanner filter for supported extensions貌似让过滤器来控制扫描范围有点不妥
*/
    class ScanFileFilter(val scanner: LocalSongScanner) : FileFilter {
        /**
         * A regular file returns true only if it was saved. Anything else is logged and recursed
         * into and returns false, so accept itself drives the walk.
         */
        override fun accept(file: File): Boolean {
            if (file.isFile) {
                try {
                    val extension =
                        file.absolutePath.substring(file.absolutePath.lastIndexOf(".") + 1)
                    if (scanner.supportedExtensions.indexOf(extension.uppercase()) >= 0 && SongDao.findByPath(
                            file.absolutePath
                        ) == null
                    ) {
                        if (file.length() >= 1 * 1024 * 1024) {
                            Log.i("scanFile yes", file.absolutePath)
                            // The id is the MD5 hex of the absolute path, so a path always maps to
                            // the same id. The artist is a placeholder, and the title is the file
                            // name without its last extension, e.g. "song.flac" gives "song".
                            val songInfo = SongInfo(
                                file.absolutePath,
                                EncryptUtils.encryptMD5ToString(file.absolutePath),
                                App.instance.getString(R.string.unknown_message),
                                file.name.substringBeforeLast(".")
                            )
                            songInfo.album =
                                App.instance.getString(R.string.unknown_message)
                            songInfo.genres =
                                App.instance.getString(R.string.unknown_message)
                            songInfo.insertTime = System.currentTimeMillis()
                            // Duration is read before counting and saving, so a file whose
                            // metadata cannot be read is logged by the catch and never added.
                            songInfo.duration = scanner.extractDuration(file.absolutePath).toLong()
                            songInfo.size = file.length()
                            scanner.addedCount++
                            SongDao.save(songInfo)
                            return true
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached when the file misses a filter or an exception was caught.
                return false
            }
            Log.i("loadSongsFromMediaStore", file.absolutePath)
            scanner.scanDirectory(file)
            return false
        }
    }


    companion object {

        /**
         * Shared instance, so addedCount and songsByPath are shared by every caller that uses it.
         */
        val instance = LocalSongScanner()

        /**
         * Each PlaySong is looked up by path; one with no stored row is dropped, so the result can
         * be shorter than the input. Order is kept.
         */
        fun toSimpleSongs(songList: List<PlaySong>): List<SimpleSong> {
            val simpleSongs = mutableListOf<SimpleSong>()
            for (song in songList) {
                val songInfo = SongDao.findByPath(song.path)
                if (songInfo != null)
                    simpleSongs.add(songInfo.simple)
            }
            return simpleSongs
        }

        /**
         * Makes one PlaySong per input, carrying only the path.
         */
        fun toPlaySongs(simpleSongs: List<SimpleSong>): List<PlaySong> {
            return simpleSongs.map {
                PlaySong(it.path)
            }
        }
    }
}
