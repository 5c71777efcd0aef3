// Stand-in for the Play in-app billing helper's Purchase (of Google's billing sample), also named PurchaseInfo:
// a bought product; only made when a test has set BillingHelper.paidForTest.
package unnamed

typealias PurchaseInfo = Purchase

class Purchase(private val productId: String) {
    fun getProductId() = productId
}
