/*
 * Each notNull() call returns a new NotNullVar delegate through the shared instance.
 */
package unnamed

class NotNullDelegates private constructor() {
    companion object {
        val instance = NotNullDelegates()
    }

    fun <T : Any> notNull(): PropertyDelegate<Any?, T> = NotNullVar()
}
