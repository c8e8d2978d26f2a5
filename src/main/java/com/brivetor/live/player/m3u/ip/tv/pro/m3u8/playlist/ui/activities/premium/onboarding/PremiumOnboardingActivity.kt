/*
 * Shows the premium offer with week, year and forever options and buys the chosen one through
 * BillingManager and PremiumOnboardingViewModel. onCreate binds the countdown, the discount text,
 * the reviews list and every button, then loads products. showOffers fills the rows from products
 * whose ids start with onboarding_ and preselects the year row. The chosen tag goes to the view
 * model, which supplies productId and offerToken to buy. Every exit goes through leave(): the
 * constructor callback, a successful restore and close.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.viewModels
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityPremiumOnboardingBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.Screen
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.TutorialActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.ViewBindingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.adapters.userreview.UsersReviewsAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint
import torlezo.purchase.BillingManager
import torlezo.purchase.BillingPeriodParser
import torlezo.purchase.Product
import torlezo.purchase.RestoreState

/** The premium offer: a week or year plan of the onboarding subscription, or forever at a limited-offer price. */
@AndroidEntryPoint(ViewBindingActivity::class)
class PremiumOnboardingActivity :
    Hilt_PremiumOnboardingActivity<ActivityPremiumOnboardingBinding>(ActivityPremiumOnboardingBinding::inflate) {

    companion object {
        /**
         * Carries the Screen value, which the screen property below reads back as a Serializable
         * extra.
         */
        private const val EXTRA_SCREEN = "screen"
        private const val PRODUCTS_PREFIX = "onboarding_"
        private const val WEEK = "week"
        private const val YEAR = "year"
        private const val FOREVER = "forever"

        /**
         * Defaults to IN_APP, so callers that pass only the activity, such as
         * SearchMoviesFragment, get the plain close on leaving.
         */
        fun open(activity: Activity, screen: Screen = Screen.IN_APP) {
            activity.startActivity(Intent(activity, PremiumOnboardingActivity::class.java).putExtra(EXTRA_SCREEN, screen))
        }
    }

    private val viewModel: PremiumOnboardingViewModel by viewModels()
    private val billing by lazy { BillingManager(this) { leave() } }
    /**
     * Read again on every access. A missing extra, or one that is not a Screen, falls back to
     * IN_APP.
     */
    private val screen get() = intent.getSerializableExtra(EXTRA_SCREEN) as? Screen ?: Screen.IN_APP

    override fun onCreate() {
        with(binding) {
            // Observed with this activity as owner, so the timer text updates only while the
            // activity is at least started.
            viewModel.timerLiveData.observe(this@PremiumOnboardingActivity) { tvLimitOfferTimer.text = it }
            tvPercents.text = getString(R.string.prem_discount, viewModel.limitedOfferDiscount)
            rvUsersReviews.adapter = UsersReviewsAdapter()

            btnWeek.setOnClickListener { choose(WEEK, FirebaseEvents.ONBOARD_PAYWALL_WEEK) }
            // The year row sends the ONBOARD_PAYWALL_MONTH event.
            btnYear.setOnClickListener { choose(YEAR, FirebaseEvents.ONBOARD_PAYWALL_MONTH) }
            btnForever.setOnClickListener { choose(FOREVER, FirebaseEvents.ONBOARD_PAYWALL_LIFETIME) }
            btnBuy.setOnClickListener {
                FirebaseEvents.sendEventWithMessage(FirebaseEvents.ONBOARD_PAYWALL_CONTINUE)
                // A false return from buy shows the billing-unavailable toast.
                if (!billing.buy(this@PremiumOnboardingActivity, viewModel.productId, viewModel.offerToken)) {
                    toast(R.string.prem_billing_unavailable)
                }
            }
            btnRestore.setOnClickListener { billing.restore(::onRestored) }
            // Both links go through openLink, which absorbs any failure to open them.
            btnPrivacy.setOnClickListener { openLink(BuildConfig.PRIVACY_POLICY_LINK) }
            btnTerms.setOnClickListener { openLink(BuildConfig.TERMS_OF_USE_LINK) }
            btnClose.setOnClickListener {
                FirebaseEvents.sendEventWithMessage(FirebaseEvents.ONBOARD_PAYWALL_CLOSE)
                leave()
            }
        }
        billing.loadProducts(::showOffers)
    }

    private fun showOffers(product: Product) = with(binding) {
        val plans = product.subscriptions.filter { it.id.startsWith(PRODUCTS_PREFIX) }.flatMap { it.basePlans }
        // Week and year are matched by the last letter of the ISO 8601 period, such as P1W and
        // P1Y. A plan ending in M or D matches neither and is never shown.
        plans.firstOrNull { it.billingPeriod.endsWith("W") }?.let { week ->
            viewModel.addBasePlanWithTag(WEEK, week)
            tvWeekPrice.text = week.formattedPrice
            tvWeekPaymentPeriod.text = getString(R.string.prem_every, BillingPeriodParser.parse(this@PremiumOnboardingActivity, week.billingPeriod))
        }
        plans.firstOrNull { it.billingPeriod.endsWith("Y") }?.let { year ->
            viewModel.addBasePlanWithTag(YEAR, year)
            tvYearPrice.text = year.formattedPrice
            tvPaymentPeriod.text = getString(R.string.prem_every, BillingPeriodParser.parse(this@PremiumOnboardingActivity, year.billingPeriod))
        }
        product.oneTimePayments.firstOrNull { it.id.startsWith(PRODUCTS_PREFIX) }?.let { forever ->
            viewModel.addOneTimePaymentWithTag(FOREVER, forever)
            // The forever row is not given formattedPrice. The view model receives its text view
            // together with the raw price and currency.
            viewModel.calculateLimitedOfferPrice(tvForeverPaymentPeriod, forever.price, forever.currency)
        }
        // Preselects the year row after products load, without logging an event.
        choose(YEAR, null)
    }

    private fun choose(tag: String, event: String?) {
        event?.let { FirebaseEvents.sendEventWithMessage(it) }
        viewModel.setCurrentOffer(tag)
        // Selecting a row selects its radio image too.
        binding.btnWeek.isSelected = tag == WEEK
        binding.btnYear.isSelected = tag == YEAR
        binding.btnForever.isSelected = tag == FOREVER
    }

    private fun onRestored(state: RestoreState) {
        // Only a successful restore leaves the screen; the other states keep it open with a
        // message.
        when (state) {
            RestoreState.Success -> {
                toast(R.string.prem_restored)
                leave()
            }
            RestoreState.Failed -> toast(R.string.prem_nothing_to_restore)
            RestoreState.BillingNotConnected -> toast(R.string.prem_billing_unavailable)
        }
    }

    /** Leads on: after onboarding (Screen.ONBOARDING) the guide follows; from elsewhere the offer just closes. */
    private fun leave() {
        if (screen == Screen.ONBOARDING) TutorialActivity.startGuide(this)
        // The activity finishes on both paths; only the onboarding case opens the guide first.
        finish()
    }

    private fun openLink(link: String) {
        // runCatching absorbs the failure when nothing can open the link, so the tap does nothing.
        runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }

    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    override fun onDestroy() {
        // Ends the billing connection before super.onDestroy().
        billing.endConnection()
        super.onDestroy()
    }
}
