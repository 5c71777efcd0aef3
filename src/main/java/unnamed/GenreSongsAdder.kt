/*
 * A per-row cursor callback that reads a genre member's _ID column and records genreName against
 * that song id through SongDao.
 */
package unnamed

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log

/**
 *
 * 获取 Genre 歌曲
 */
internal class GenreSongsAdder (val genreName : String) : ArityLambda<Unit> (1), (Cursor) -> Unit {

    override fun invoke (cursor : Cursor) {
        addSongsFromCursor(cursor)
    }

    fun addSongsFromCursor (cursor : Cursor) {
        // 歌曲id
        val songId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
        Log.i("流派 歌曲", songId)
        SongDao.updateGenre(genreName, songId);
    }
}
