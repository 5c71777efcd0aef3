package unnamed

/**
 * Open, with no members of its own; all behavior comes from CollectionsFacade.
 */
open class SimpleBase : CollectionsFacade()
