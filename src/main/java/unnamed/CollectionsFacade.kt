package unnamed

/**
 * Open and empty; behaves exactly like CollectionsMid.
 */
public open class CollectionsFacade : CollectionsMid() {
}
