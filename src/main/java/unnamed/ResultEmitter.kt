/*
 * NamedInvocable subtype that nests a marker interface and a callback type.
 */
package unnamed

interface ResultEmitter<R> : NamedInvocable<R> {
  interface EmitterBase<R>

  interface EmitterCallback<R> : EmitterBase<R>,ResultCallback<R>
}
