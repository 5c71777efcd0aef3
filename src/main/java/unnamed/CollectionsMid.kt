package unnamed

/**
 * Open and empty; behaves exactly like CollectionsBase2.
 */
public open class CollectionsMid : CollectionsBase2() {
}
