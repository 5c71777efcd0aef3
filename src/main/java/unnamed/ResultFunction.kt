/*
 * A one-argument function that also emits results and can supply a builder.
 */
package unnamed

interface ResultFunction<T, R> : ResultEmitter<R>, (T) -> R {
    fun get(input: T): R

    interface ResultFunctionBuilder<T, R> : ResultEmitter.EmitterCallback<R>, (T) -> R

    fun builder(): ResultFunctionBuilder<T, R>
}
