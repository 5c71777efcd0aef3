package unnamed

/**
 * Open, with no members of its own; behavior comes from SimpleBase.
 */
open class SimpleDerivedBase : SimpleBase()
