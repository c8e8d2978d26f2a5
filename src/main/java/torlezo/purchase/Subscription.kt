/*
 * Plain data that BillingManager builds from the store's subscription details for the paywalls;
 * nothing here talks to the store.
 */
package torlezo.purchase

/** A subscription product and the base plans it is sold with (each with its own billing period). */
data class Subscription(
    val id: String,
    val basePlans: List<BasePlan>
) {
    /**
     * availableOffer is what a purchase of this plan passes as its offer token: the plan's own
     * offer, or a special offer on it when the store lists one.
     */
    data class BasePlan(
        val subscriptionId: String,
        val billingPeriod: String,
        val formattedPrice: String,
        val availableOffer: Offer?
    )

    /**
     * Its token is the offerToken that BillingManager.buy takes.
     */
    data class Offer(val token: String)
}
