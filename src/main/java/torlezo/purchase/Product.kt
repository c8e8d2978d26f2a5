/*
 * Groups one-time payment and subscription offers; each list defaults to empty.
 */
package torlezo.purchase

data class Product(
    val oneTimePayments: List<OneTimePayment> = emptyList(),
    val subscriptions: List<Subscription> = emptyList()
)
