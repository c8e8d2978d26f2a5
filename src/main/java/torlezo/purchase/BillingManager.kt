/*
 * Every store call goes through connect, which reuses a ready client or starts a connection and
 * reports whether setup succeeded; loadProducts and restore then chain two queries, subscriptions
 * before one-time products. buy works only for products that loadProducts has cached in details.
 * Paid purchases, whether from a purchase flow or from restore, are acknowledged and reported to
 * App.onPurchasesChanged.
 */
package torlezo.purchase

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BillingProducts

/**
 * Play billing for the paywalls: loads the products that BillingProducts names, buys one (a
 * subscription plan with its offer token) and restores what the user owns. Owned purchases are
 * reported to App.onPurchasesChanged; onPurchased runs when a purchase flow ends paid. Callbacks
 * run on the main thread.
 */
class BillingManager(context: Context, private val onPurchased: () -> Unit = {}) {

    // Caller callbacks are posted here, so they run on the main thread whatever thread the store
    // answers on.
    private val main = Handler(Looper.getMainLooper())
    // Filled by query, keyed by product id, and read by buy.
    private val details = HashMap<String, ProductDetails>()
    // applicationContext, so the client does not hold an activity.
    private val client = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases -> onPurchasesUpdated(result, purchases) }
        .enablePendingPurchases()
        .build()

    private fun connect(onConnected: (Boolean) -> Unit) {
        // A ready client answers at once, on the caller's thread.
        if (client.isReady) return onConnected(true)
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Any response code but OK counts as not connected.
                onConnected(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
            }

            // Not restarted here; the next connect sees the client not ready and connects again.
            override fun onBillingServiceDisconnected() = Unit
        })
    }

    /** Nothing is loaded while billing can't be reached. */
    fun loadProducts(onLoaded: (Product) -> Unit) = connect { connected ->
        if (connected) query(BillingClient.ProductType.SUBS, BillingProducts.SUBSCRIPTIONS) { subscriptions ->
            query(BillingClient.ProductType.INAPP, BillingProducts.INAPP) { oneTime ->
                val product = Product(oneTime.map { it.toOneTimePayment() }, subscriptions.map { it.toSubscription() })
                // Posted once both queries are done; a query with no results gives an empty list.
                main.post { onLoaded(product) }
            }
        }
    }

    private fun query(type: String, ids: List<String>, onResult: (List<ProductDetails>) -> Unit) {
        val products = ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() }
        // The response code is ignored; whatever list came back is cached and passed on.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { _, list ->
            list.forEach { details[it.productId] = it }
            onResult(list)
        }
    }

    private fun ProductDetails.toOneTimePayment(): OneTimePayment {
        // Only INAPP products reach here; a product without one-time offer details makes !! throw.
        val offer = oneTimePurchaseOfferDetails!!
        return OneTimePayment(productId, offer.formattedPrice, offer.priceAmountMicros, offer.priceCurrencyCode)
    }

    /** A base plan is the store's offer without an offer id; a special offer on it, if any, is the one to buy. */
    private fun ProductDetails.toSubscription(): Subscription {
        val offers = subscriptionOfferDetails.orEmpty()
        // The last pricing phase of each base plan is its recurring price after any trial or intro
        // phases, e.g. a free week followed by a monthly charge gives the monthly price and
        // period.
        val plans = offers.filter { it.offerId == null }.map { base ->
            val phase = base.pricingPhases.pricingPhaseList.last()
            // The first special offer on the plan wins; with none, the base plan's own token is
            // bought.
            val offer = offers.firstOrNull { it.basePlanId == base.basePlanId && it.offerId != null } ?: base
            Subscription.BasePlan(productId, phase.billingPeriod, phase.formattedPrice, Subscription.Offer(offer.offerToken))
        }
        return Subscription(productId, plans)
    }

    /** Starts the store's purchase sheet; false when productId was not loaded or the sheet can't open. */
    fun buy(activity: Activity, productId: String, offerToken: String): Boolean {
        val product = details[productId] ?: return false
        // No token is set when offerToken is empty, as for a one-time product.
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product)
            .apply { if (offerToken.isNotEmpty()) setOfferToken(offerToken) }
            .build()
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
        // OK only means the sheet opened; the outcome arrives later in onPurchasesUpdated.
        return client.launchBillingFlow(activity, flow).responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Pending purchases are left out until an update reports them paid.
        val paid = purchases.orEmpty().filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (result.responseCode != BillingClient.BillingResponseCode.OK || paid.isEmpty()) return
        paid.forEach { acknowledge(it) }
        // Reported without checking product ids, unlike restore.
        App.onPurchasesChanged(true)
        main.post { onPurchased() }
    }

    /** Asks the store what the user owns of this app's products and reports it. */
    fun restore(onRestored: (RestoreState) -> Unit) = connect { connected ->
        if (!connected) {
            // Unlike loadProducts, restore still answers when billing is unreachable.
            main.post { onRestored(RestoreState.BillingNotConnected) }
            return@connect
        }
        queryOwned(BillingClient.ProductType.SUBS) { subscriptions ->
            queryOwned(BillingClient.ProductType.INAPP) { oneTime ->
                val ids = BillingProducts.SUBSCRIPTIONS + BillingProducts.INAPP
                // Only paid purchases of this app's listed products count.
                val paid = (subscriptions + oneTime).filter { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.any { it in ids }
                }
                paid.forEach { acknowledge(it) }
                // false is reported too when nothing paid is owned, not only true.
                App.onPurchasesChanged(paid.isNotEmpty())
                // Failed means nothing was owned, not a store error.
                main.post { onRestored(if (paid.isEmpty()) RestoreState.Failed else RestoreState.Success) }
            }
        }
    }

    private fun queryOwned(type: String, onResult: (List<Purchase>) -> Unit) {
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, purchases ->
            onResult(purchases)
        }
    }

    /** The store refunds a purchase that is not acknowledged within three days. */
    private fun acknowledge(purchase: Purchase) {
        // Acknowledged purchases are skipped, so restore can run again and again.
        if (purchase.isAcknowledged) return
        // The result is ignored; a purchase left unacknowledged is tried again on the next
        // restore.
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) {}
    }

    fun endConnection() = client.endConnection()
}
