/*
 * ResultEmitter subtype that adds no members of its own.
 */
package unnamed

interface ResultSource<R> : ResultEmitter<R> {

}
