/*
 * Maps each cursor it receives and appends the result, null included, to the list.
 */
package unnamed

import android.database.Cursor

internal class CursorCollector(private val list: MutableList<Any?>, private val mapper: (Cursor) -> Any?) :
        (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        list.add(mapper(cursor))
    }
}
