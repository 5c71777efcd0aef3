/*
 * Annotated element with a name that can be invoked with any arguments, returning R.
 */
package unnamed

interface NamedInvocable<out R> : AnnotatedElement {
    val name: String

    fun call(vararg args: Any?): R
}
