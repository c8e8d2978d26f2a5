/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing). The served library only
 * talks to the Play Store app, which no host here has: it would answer "billing unavailable".
 * This stand-in keeps the members the app calls. Its store (PlayStoreStandIn) lists the products
 * the app asks for with fixed prices, billing periods and offer tokens; every purchase flow ends
 * as cancelled by the user and a restore finds nothing. Only a test's own call
 * (PlayStoreStandIn.recordPurchase) puts an owned purchase into the store. Answers are posted to
 * the main thread, as the real client answers.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Keeps only the response code; the library's BillingResult also carries a debug message.
 */
class BillingResult(val responseCode: Int)

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class ProductDetails(
    val productId: String,
    val productType: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?,
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
) {
    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

    class SubscriptionOfferDetails(val basePlanId: String, val offerId: String?, val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String, val billingPeriod: String)
}

class Purchase(val products: List<String>, val purchaseToken: String, val purchaseState: Int, val isAcknowledged: Boolean) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(productId: String) = apply { id = productId }
            fun setProductType(productType: String) = apply { type = productType }
            /**
             * A missing id or type builds here as an empty string, where the library's build()
             * throws.
             */
            fun build() = Product(id, type)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var products = emptyList<Product>()
        fun setProductList(productList: List<Product>) = apply { products = productList }
        /**
         * An empty product list builds here; the library's build() rejects it.
         */
        fun build() = QueryProductDetailsParams(products)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var type = ""
        fun setProductType(productType: String) = apply { type = productType }
        fun build() = QueryPurchasesParams(type)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String?) {
        class Builder {
            private var details: ProductDetails? = null
            private var token: String? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { details = productDetails }
            fun setOfferToken(offerToken: String) = apply { token = offerToken }
            /**
             * Builds without an offer token even for a subscription, which the library's build()
             * refuses.
             */
            fun build() = ProductDetailsParams(details!!, token)
        }

        companion object {
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list = emptyList<ProductDetailsParams>()
        fun setProductDetailsParamsList(productDetailsParamsList: List<ProductDetailsParams>) = apply { list = productDetailsParamsList }
        /**
         * An empty list builds here; the library's build() throws for it.
         */
        fun build() = BillingFlowParams(list)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())
    private val ok = BillingResult(BillingResponseCode.OK)

    var isReady = false
        private set

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder(context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Builds without enablePendingPurchases, which the library's build() requires, and a
         * missing listener fails on listener!! with a NullPointerException instead of the
         * library's IllegalArgumentException.
         */
        fun build() = BillingClient(listener!!)
    }

    fun startConnection(listener: BillingClientStateListener) {
        main.post {
            isReady = true
            listener.onBillingSetupFinished(ok)
        }
    }

    /**
     * Unlike the library's client, which can't be reused after endConnection, this one can be
     * started again.
     */
    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Answers OK even before startConnection, where the library answers SERVICE_DISCONNECTED;
        // asked products that PlayStoreStandIn lacks are left out of the list.
        val found = params.productList.mapNotNull { asked ->
            PlayStoreStandIn.products.firstOrNull { it.productId == asked.productId && it.productType == asked.productType }
        }
        main.post { listener.onProductDetailsResponse(ok, found) }
    }

    /** Opens no sheet: the user is taken to have cancelled. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return ok
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = PlayStoreStandIn.owned.filter { purchase ->
            PlayStoreStandIn.products.any { it.productId in purchase.products && it.productType == params.productType }
        }
        main.post { listener.onQueryPurchasesResponse(ok, owned) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        PlayStoreStandIn.owned.replaceAll {
            if (it.purchaseToken == params.purchaseToken) Purchase(it.products, it.purchaseToken, it.purchaseState, true) else it
        }
        main.post { listener.onAcknowledgePurchaseResponse(ok) }
    }

    companion object {
        fun newBuilder(context: Context) = Builder(context)
    }
}

/** The stand-in's store: its product list and what the user owns (nothing, unless a test records it). */
object PlayStoreStandIn {
    private fun subscription(id: String, vararg plans: Triple<String, String, Long>) = ProductDetails(
        id, BillingClient.ProductType.SUBS, null,
        plans.map { (basePlanId, period, micros) ->
            val phase = ProductDetails.PricingPhase("$%.2f".format(micros / 1_000_000.0), period)
            ProductDetails.SubscriptionOfferDetails(basePlanId, null, "$id:$basePlanId", ProductDetails.PricingPhases(listOf(phase)))
        }
    )

    private fun oneTime(id: String, micros: Long) = ProductDetails(
        id, BillingClient.ProductType.INAPP,
        ProductDetails.OneTimePurchaseOfferDetails("$%.2f".format(micros / 1_000_000.0), micros, "USD"), null
    )

    val products = listOf(
        subscription("premium", Triple("month", "P1M", 4_990_000L)),
        subscription("onboarding_week_year_notrial_241024", Triple("week", "P1W", 2_990_000L), Triple("year", "P1Y", 19_990_000L)),
        subscription("main_week_year_notrial_241024", Triple("week", "P1W", 3_490_000L), Triple("year", "P1Y", 24_990_000L)),
        oneTime("lifetime", 39_990_000L),
        oneTime("discount", 19_990_000L),
        oneTime("onboard_purch_210224", 29_990_000L),
        oneTime("main_forever_241024", 39_990_000L),
        oneTime("onboarding_forever_241024", 29_990_000L)
    )

    val owned = ArrayList<Purchase>()

    /** For tests only: the user now owns productId, unacknowledged. */
    fun recordPurchase(productId: String) {
        owned.add(Purchase(listOf(productId), "token-$productId", Purchase.PurchaseState.PURCHASED, false))
    }
}
