/*
 * Holds the id and name of a MediaStore genre row; fromCursor reads the current row, throws on a
 * missing column and maps a null name to empty.
 */
package unnamed

import android.database.Cursor
import android.provider.MediaStore

class CursorRow(val id: Long, val name: String) {
    companion object {
        fun fromCursor(cursor: Cursor) = CursorRow(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Genres.NAME)) ?: "")
    }
}
