/*
 * A shared no-op four-argument callback; invoke ignores every argument and returns Unit.
 */
package unnamed

object TextChangedFunction : (CharSequence?, Int, Int, Int) -> Unit { override fun invoke(p1: CharSequence?, p2: Int, p3: Int, p4: Int) = Unit }
