/*
 * Completion callback with a single method; neither type parameter appears in it.
 */
package unnamed

interface Callback<IT, in SL> {
    fun onComplete()
}
