package unnamed

import android.database.Cursor

/**
 * Invokes [each] for every row of this cursor, if there is a cursor.
 *
 * @param recycleAtEnd Whether the cursor should be closed after iterating.
 * @param each The function that should be invoked for each row.
 */
fun Cursor?.forEachRow(
    recycleAtEnd: Boolean,
    each: Cursor.() -> Unit
) {
    // A null cursor does nothing, so there is also nothing to close.
    if (this == null) return

    // Iteration always restarts from the first row, whatever the current position; an empty cursor
    // skips the loop entirely.
    if (moveToFirst()) do {
        each()
    } while (moveToNext())

    // The cursor is closed only on request; otherwise the caller still owns it.
    if (recycleAtEnd) close()
}

/**
 * Returns the mapper results in row order; a null or empty cursor gives an empty list.
 */
fun <T> Cursor?.mapRows(
    recycleAtEnd: Boolean,
    mapper: Cursor.() -> T
): List<T> {
    val result: MutableList<T> = ArrayList()

    forEachRow(recycleAtEnd) {
        result += mapper()
    }

    return result
}

/**
 * Reads the string value at this row in
 * column [name], or an empty string if there is none.
 */
fun Cursor.valueOrEmpty(name: String): String {
    // getColumnIndex returns -1 for a missing column, which yields the empty string.
    val colIndex = getColumnIndex(name)
    if (colIndex != -1) {
        // Only the String branch matches, so the value comes from getString; a null value falls
        // through to "".
        when {
            String::class == Short::class -> getShort(colIndex) as? String
            String::class == Int::class -> getInt(colIndex) as? String
            String::class == Long::class -> getLong(colIndex) as? String
            String::class == Boolean::class -> (getInt(colIndex) == 1) as String
            String::class == String::class -> getString(colIndex) as? String
            String::class == Float::class -> getFloat(colIndex) as? String
            String::class == Double::class -> getDouble(colIndex) as? String
            String::class == ByteArray::class -> getBlob(colIndex) as? String
            else -> throw IllegalStateException("What do I do with ${String::class.java.simpleName}?")
        }?.let { return it }
    }
    return ""
}
