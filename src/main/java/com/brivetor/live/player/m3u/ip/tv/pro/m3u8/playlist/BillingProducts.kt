/*
 * Holds the store product IDs, split into a subscription list and a one-time in-app purchase list.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist

object BillingProducts {
   val SUBSCRIPTIONS = listOf(
        "premium",
        "onboarding_week_year_notrial_241024",
        "main_week_year_notrial_241024"
    )

    val INAPP = listOf(
        "lifetime",
        "discount",
        "onboard_purch_210224",
        "main_forever_241024",
        "onboarding_forever_241024"
    )
}
