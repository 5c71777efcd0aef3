/*
 * Joins a ResultFunction from T to R with a ResultSource of R.
 */
package unnamed

interface ResultTransform<T, R> : ResultFunction<T, R>, ResultSource<R> {

}
