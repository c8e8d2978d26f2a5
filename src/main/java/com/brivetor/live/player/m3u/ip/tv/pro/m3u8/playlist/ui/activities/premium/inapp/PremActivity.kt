/*
 * Shows the main paywall and runs a purchase through BillingManager and PremiumViewModel. onCreate
 * logs the open with its source, wires the three cards and the buy, restore and close buttons,
 * then loads products. showPlans fills the cards from products whose ids start with main_ and
 * preselects the second card. Choosing a card stores its tag in the view model, whose productId
 * and offerToken are what the buy button sends. The callback given to BillingManager's
 * constructor, a successful restore and close all finish the activity, and onDestroy ends the
 * billing connection.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityPremiumBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.PremiumViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.base.BaseActivityBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torlezo.purchase.BillingManager
import torlezo.purchase.BillingPeriodParser
import torlezo.purchase.Product
import torlezo.purchase.RestoreState

/**
 * The main paywall: week, "month" and lifetime plans. The main subscription is sold as a week and a
 * year plan, so the second card offers its longer plan, named by its real period.
 */
@AndroidEntryPoint(BaseActivityBinding::class)
class PremActivity : Hilt_PremActivity() {

    companion object {
        /**
         * Key for the analytics source. When the extra is absent, the open event logs an empty
         * string.
         */
        private const val EXTRA_SOURCE = "source"
        /**
         * Only products whose ids carry this prefix are offered; every other subscription or
         * one-time product is ignored.
         */
        private const val PRODUCTS_PREFIX = "main_"
        private const val WEEK = "week"
        /**
         * Tags shared by the click handlers, showPlans and the view model. MONTH names the second
         * card whatever period its plan really has.
         */
        private const val MONTH = "month"
        private const val LIFETIME = "lifetime"

        fun start(activity: Activity, source: String = "") {
            activity.startActivity(Intent(activity, PremActivity::class.java).putExtra(EXTRA_SOURCE, source))
        }
    }

    @Inject
    override lateinit var preferences: SharedPreferences

    private lateinit var binding: ActivityPremiumBinding
    private val viewModel: PremiumViewModel by viewModels()
    /**
     * Created at the loadProducts call at the end of onCreate, which is its first use.
     */
    private val billing by lazy { BillingManager(this) { finish() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_PAYWALL_OPEN, intent.getStringExtra(EXTRA_SOURCE).orEmpty())

        with(binding) {
            weekAccess.setOnClickListener { choose(WEEK, FirebaseEvents.MAIN_PAYWALL_WEEK) }
            monthAccess.setOnClickListener { choose(MONTH, FirebaseEvents.MAIN_PAYWALL_MONTH) }
            lifeAccess.setOnClickListener { choose(LIFETIME, FirebaseEvents.MAIN_PAYWALL_LIFETIME) }
            btnPayOnce.setOnClickListener {
                FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_PAYWALL_CONTINUE)
                // A false return from buy shows the billing-unavailable toast.
                if (!billing.buy(this@PremActivity, viewModel.productId, viewModel.offerToken)) {
                    toast(R.string.prem_billing_unavailable)
                }
            }
            tvRestore.setOnClickListener { billing.restore(::onRestored) }
            close.setOnClickListener {
                FirebaseEvents.sendEventWithMessage(FirebaseEvents.MAIN_PAYWALL_CLOSE)
                finish()
            }
        }
        billing.loadProducts(::showPlans)
    }

    private fun showPlans(product: Product) = with(binding) {
        // Flattens the base plans of every main_ subscription into one list, keeping product order
        // and then plan order.
        val plans = product.subscriptions.filter { it.id.startsWith(PRODUCTS_PREFIX) }.flatMap { it.basePlans }
        // Billing periods are ISO 8601 durations such as P1W or P1Y, so a trailing W marks the
        // weekly plan.
        val week = plans.firstOrNull { it.billingPeriod.endsWith("W") }
        week?.let {
            viewModel.addBasePlanWithTag(WEEK, it)
            weekAccess.setPlan(getString(R.string.prem_every, BillingPeriodParser.parse(this@PremActivity, it.billingPeriod)), it.formattedPrice)
        }
        // The second card takes the first plan that is not the weekly one. With [P1W, P1Y] it gets
        // P1Y; with only [P1M] and no weekly plan it gets P1M; with only [P1W] it stays empty.
        plans.firstOrNull { it != week }?.let {
            viewModel.addBasePlanWithTag(MONTH, it)
            monthAccess.setPlan(getString(R.string.prem_every, BillingPeriodParser.parse(this@PremActivity, it.billingPeriod)), it.formattedPrice)
        }
        // Lifetime uses the first one-time product with the prefix and shows its formatted price.
        product.oneTimePayments.firstOrNull { it.id.startsWith(PRODUCTS_PREFIX) }?.let {
            viewModel.addOneTimePaymentWithTag(LIFETIME, it)
            lifeAccess.setPlan(getString(R.string.prem_lifetime), it.getFormattedPrice())
        }
        // Preselects the second card after products load. event is null, so no tap is logged.
        choose(MONTH, null)
    }

    private fun choose(tag: String, event: String?) {
        // event is null for selections made in code, so only user taps are logged. After this,
        // exactly one card is selected.
        event?.let { FirebaseEvents.sendEventWithMessage(it) }
        viewModel.setCurrentOffer(tag)
        binding.weekAccess.isSelected = tag == WEEK
        binding.monthAccess.isSelected = tag == MONTH
        binding.lifeAccess.isSelected = tag == LIFETIME
    }

    private fun onRestored(state: RestoreState) {
        // Only Success closes the paywall; the other states leave it open with a message.
        when (state) {
            RestoreState.Success -> {
                toast(R.string.prem_restored)
                finish()
            }
            RestoreState.Failed -> toast(R.string.prem_nothing_to_restore)
            RestoreState.BillingNotConnected -> toast(R.string.prem_billing_unavailable)
        }
    }

    private fun toast(text: Int) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    override fun onDestroy() {
        // Ends the connection before super.onDestroy().
        billing.endConnection()
        super.onDestroy()
    }
}
