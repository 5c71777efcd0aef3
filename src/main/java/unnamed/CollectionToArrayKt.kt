/*
 * Copies a collection into an array by walking its iterator rather than trusting size alone, so a
 * count that changes mid-read still yields exactly the elements iterated. toTypedArray follows the
 * Collection.toArray(T[]) contract: the given array is reused when it fits, otherwise a new one of
 * the same component type is allocated.
 */
package unnamed

internal val EMPTY: Array<Any?> = arrayOfNulls(0)

@Suppress("UNCHECKED_CAST")
internal inline fun toArray(collection: Collection<*>): Array<Any?> {
  val size = collection.size
  if (size == 0) return EMPTY

  val iterator = collection.iterator()
  if (!iterator.hasNext()) return EMPTY

  var i = 0
  var os = arrayOfNulls<Any?>(size)

  while (true) {
    os[i++] = iterator.next()

    if (i >= os.size) {
      if (!iterator.hasNext()) break

      // Grows by about half in unsigned math: i=4 gives 13 ushr 1 = 6; at i=1,000,000,000, i*3+1
      // wraps negative, yet ushr still yields 1,500,000,000. When even that wraps, the size is
      // capped near Int.MAX_VALUE.
      var newArray = (i * 3 + 1) ushr 1
      if (newArray <= i) {
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
        newArray = Int.MAX_VALUE - 2
      }

      os = os.copyOf(newArray)
    } else if (!iterator.hasNext()) {
      os = os.copyOf(i)
      break
    }
  }

  return os
}

@Suppress("UNCHECKED_CAST")
internal inline fun toTypedArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
  if (array == null) throw NullPointerException()
  val size = collection.size
  if (size == 0) {
    if (array.size > 0) array[0] = null
    return array
  }

  val iterator = collection.iterator()
  if (!iterator.hasNext()) {
    if (array.size > 0) array[0] = null
    return array
  }

  var i = 0
  var os = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>

  while (true) {
    os[i++] = iterator.next()

    if (i >= os.size) {
      if (!iterator.hasNext()) break

      var newArray = (i * 3 + 1) ushr 1
      if (newArray <= i) {
        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
        newArray = Int.MAX_VALUE - 2
      }

      os = os.copyOf(newArray)
    } else if (!iterator.hasNext()) {
      // The caller's array keeps its length, so a null after the last element marks where the data
      // ends.
      if (os === array) {
        os[i] = null
      } else {
        os = os.copyOf(i)
      }
      break
    }
  }

  return os
}
