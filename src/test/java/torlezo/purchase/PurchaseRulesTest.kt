/*
 * Checks purchase rules shown to users: price formatting, the struck-through limited offer text,
 * and billing period names. Each test builds its own objects on the Robolectric application
 * context, so they share no state.
 */
package torlezo.purchase

import android.content.Context
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import torlezo.purchase.formats.PriceFormatBuilder.CurrencyDirection

@RunWith(RobolectricTestRunner::class)
class PurchaseRulesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun pricesAreFormattedWithDelimiterDirectionAndRounding() {
        val payment = OneTimePayment("forever", "$2.99", 2_990_000, "USD")
        // 2990000 in the price field formats as 2.99, with the currency after it by default.
        assertEquals("2.99$", payment.getFormattedPrice())
        assertEquals("$2,99", payment.getFormattedPrice(delimiter = ',', currencyDirection = CurrencyDirection.CURRENCY_PRICE))
        // 1234560000 is expected to come out as a whole 1235.
        assertEquals("1235$", OneTimePayment("forever", "", 1_234_560_000, "USD").getFormattedPrice())
        // 49999 is expected to round up to 0.05.
        assertEquals("0.05$", OneTimePayment("forever", "", 49_999, "USD").getFormattedPrice())
    }

    @Test
    fun limitedOfferCrossesOutThePricePlusItsDiscount() {
        val text = TextView(context)
        PremiumOnboardingViewModel().calculateLimitedOfferPrice(text, 10.0, "$")
        // The text is filled in later on the main looper, so the looper runs until it is set.
        while (text.text.isEmpty()) runMainLooper()
        assertEquals("18.0$ 10.0$ one-time payment", text.text.toString())
        val crossed = (text.text as Spanned).getSpans(0, text.length(), StrikethroughSpan::class.java).single()
        // The strikethrough ends at 5, covering only the first price, "18.0$".
        assertEquals(5, (text.text as Spanned).getSpanEnd(crossed))
    }

    @Test
    fun billingPeriodsAreNamed() {
        assertEquals("week", BillingPeriodParser.parse(context, "P1W"))
        assertEquals("3 months", BillingPeriodParser.parse(context, "P3M"))
        // "P2Y" is expected to read "year", not "2 years", and an unknown unit like "P1X" to give
        // an empty string.
        assertEquals("year", BillingPeriodParser.parse(context, "P2Y"))
        assertEquals("", BillingPeriodParser.parse(context, "P1X"))
    }
}
