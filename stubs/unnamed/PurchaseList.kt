// Stand-in for the Play in-app billing helper's Inventory (of Google's billing sample), named PurchaseList: the
// products a purchase query found bought.
package unnamed

class PurchaseList(private val owned: Set<String>) {
    fun hasPurchase(sku: String) = sku in owned
}
