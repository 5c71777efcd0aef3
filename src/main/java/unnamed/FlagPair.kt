package unnamed

/**
 * Holds two mutable flags: enabled starts false and visible starts true.
 */
class FlagPair(var enabled: Boolean = false, var visible: Boolean = true)
