/*
 * Stores play songs with LitePal, using each song's path as the key for insert-or-update and for
 * deletion.
 */
package unnamed

import android.util.Log
import com.elritia.musicoco.aidl.PlaySong
import org.litepal.LitePal

object PlaySongDao {

    val allSongs: MutableList<PlaySong>
        get() = LitePal.findAll(PlaySong::class.java)


    fun saveSongs(playSongs: List<PlaySong>) {
        for (playSong in playSongs) {
            // Updates the row whose path matches, or inserts a new one if none does.
            playSong.saveOrUpdate("path = ?", playSong.path)
        }
    }

    fun deleteByPath(path: String) {
        Log.i("PlaySongDB", "PlaySongDB")
        LitePal.deleteAll("PlaySong", "path = ?", path)
    }

    fun saveSong(playSong: PlaySong) {
        playSong.saveOrUpdate("path = ?", playSong.path)
    }

    fun deleteSongs(playSongs: List<PlaySong>) {
        // An empty list deletes nothing.
        if (playSongs.isEmpty()) return
        val songs = allSongs
        // Keeps the stored songs that equal an entry of the list by PlaySong.equals; list entries
        // not yet stored are skipped.
        songs.retainAll(playSongs)

        // Deletes every stored song that is in the given list
        for (ps in songs) {
            ps.delete()
        }
    }

}
