/*
 * Maps caller-chosen tags to purchase options and resolves one tag into the product id and offer
 * token needed for a purchase. Callers first register one-time payments and subscription base
 * plans under tags, then call setCurrentOffer. Both lookups check one-time payments before base
 * plans, and the earliest entry added with a matching tag wins.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium

import androidx.lifecycle.ViewModel

import torlezo.purchase.OneTimePayment
import torlezo.purchase.Subscription

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
open class PremiumViewModel @Inject constructor() : ViewModel() {

    private val oneTimePayments: ArrayList<Pair<String, OneTimePayment>>
        = arrayListOf()

    private val basePlans: ArrayList<Pair<String, Subscription.BasePlan>>
        = arrayListOf()

    var productId: String = ""
        private set

    var offerToken: String = ""
        private set


    fun setCurrentOffer(tag: String) {
        productId = findProductIdByTag(tag)
        offerToken = findOfferTokenByTag(tag)
    }

    fun addOneTimePaymentWithTag(tag: String, oneTimePayment: OneTimePayment) {
        oneTimePayments.add(Pair(tag, oneTimePayment))
    }

    fun addBasePlanWithTag(tag: String, offer: Subscription.BasePlan) {
        basePlans.add(Pair(tag, offer))
    }

    private fun findProductIdByTag(tag: String): String {
        val oneTimePaymentRes = oneTimePayments.firstOrNull { it.first == tag }
        oneTimePaymentRes?.second?.id?.let { return it }

        val basePlanRes = basePlans.firstOrNull { it.first == tag }
        // If neither list has an entry with the tag, the product id is an empty string.
        return basePlanRes?.second?.subscriptionId.orEmpty()
    }

    private fun findOfferTokenByTag(tag: String): String {
        val oneTimePaymentRes = oneTimePayments.firstOrNull { it.first == tag }
        // A tag found among one-time payments gets an empty token even if a base plan shares it,
        // which matches the id chosen above.
        if (oneTimePaymentRes != null) return ""

        val basePlanRes = basePlans.firstOrNull { it.first == tag }
        return basePlanRes?.second?.availableOffer?.token.orEmpty()
    }

}
