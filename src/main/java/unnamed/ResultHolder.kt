/*
 * A marker interface with no members; it is covariant in R, so ResultHolder<Sub> counts as
 * ResultHolder<Super>.
 */
package unnamed

interface ResultHolder<out R>
