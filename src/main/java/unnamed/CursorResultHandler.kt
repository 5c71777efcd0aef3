/*
 * Cursor callback that reads a row's id and name through CursorRow, logs the name, and loads that
 * genre's songs.
 */
package unnamed

import android.database.Cursor
import android.util.Log

class CursorResultHandler(val repository: GenreRepository): (Cursor)->Unit {

    override fun invoke(cursor: Cursor) {
        val cursorRow = CursorRow.fromCursor(cursor)
        Log.i("流派", cursorRow.name)
        repository.loadGenreSongs(cursorRow.id, cursorRow.name)
    }

}
