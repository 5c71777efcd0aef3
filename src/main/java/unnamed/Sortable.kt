/*
 * Empty marker interface whose type parameter must be Comparable to itself.
 */
package unnamed

interface Sortable<T : Comparable<T>> {
}
