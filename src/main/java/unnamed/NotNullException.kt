/*
 * An open NullPointerException subtype that carries no message of its own.
 */
package unnamed

open class NotNullException: NullPointerException()
