package unnamed

/**
 * Adds nothing, and is open so other classes can extend AbstractBase through it.
 */
open class EmptyBase : AbstractBase()
