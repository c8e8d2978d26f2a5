/*
 * Chainable builder: every setter returns the same instance, and build reads the settings when it
 * is called. The defaults give two decimals with a dot, the symbol after the amount and no
 * rounding.
 */
package torlezo.purchase.formats

import java.util.Currency
import kotlin.math.roundToLong

/** Formats a store price (micro-units and an ISO currency code) as "9.99$" and its variants. */
class PriceFormatBuilder(priceAmountMicros: Long, currencyCode: String) {

    enum class CurrencyDirection { PRICE_CURRENCY, CURRENCY_PRICE }

    /**
     * Micro-units to units, e.g. 9990000 gives 9.99.
     */
    private val price = priceAmountMicros / 1_000_000.0
    /**
     * An unknown code is shown as itself, since getInstance throws for it.
     */
    private val currency = runCatching { Currency.getInstance(currencyCode).symbol }.getOrDefault(currencyCode)
    private var roundMinNumbers = Int.MAX_VALUE
    private var delimiter = '.'
    private var direction = CurrencyDirection.PRICE_CURRENCY

    fun getPrice(): Double = price

    fun getCurrency(): String = currency

    /** Prices from roundMinNumbers up are shown as whole numbers. */
    fun roundAfter(roundMinNumbers: Int) = apply { this.roundMinNumbers = roundMinNumbers }

    fun setDelimiter(delimiter: Char) = apply { this.delimiter = delimiter }

    fun setPriceDirection(direction: CurrencyDirection) = apply { this.direction = direction }

    fun build(): String {
        // Rounded to whole cents first, e.g. 4.5 gives 450 cents and "4.50".
        val cents = (price * 100).roundToLong()
        // e.g. roundAfter(100) turns 149.99 into "150" but keeps 99.99 as it is.
        val amount = if (price >= roundMinNumbers) price.roundToLong().toString()
        else "%d%c%02d".format(cents / 100, delimiter, cents % 100)
        return when (direction) {
            CurrencyDirection.PRICE_CURRENCY -> "$amount$currency"
            CurrencyDirection.CURRENCY_PRICE -> "$currency$amount"
        }
    }
}
