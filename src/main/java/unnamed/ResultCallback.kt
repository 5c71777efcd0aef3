/*
 * Combines NamedInvocable and ResultHolder under one type parameter, adding nothing.
 */
package unnamed

interface ResultCallback<R> : NamedInvocable<R>,ResultHolder<R> {

}
