package unnamed

/**
 * Adds nothing to ArraysCore; it only links the helper class chain.
 */
open class CollectionsBase : ArraysCore() {

}
