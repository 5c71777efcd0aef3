package unnamed

/**
 * Open and empty; behaves exactly like CollectionsBase.
 */
public open class CollectionsBase2 : CollectionsBase() {
}
