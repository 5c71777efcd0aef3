/*
 * A ClassCastException subclass, open for extension, carrying only a message.
 */
package unnamed

open class NullCastException(message: String) : ClassCastException(message)
