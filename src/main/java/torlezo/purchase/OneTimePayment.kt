/*
 * Holds one one-time product's price data and formats it through a PriceFormatBuilder made from
 * the micros amount and currency code.
 */
package torlezo.purchase

import torlezo.purchase.formats.PriceFormatBuilder

data class OneTimePayment(
    val id: String,
    val originalFormattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String
) {
    /**
     * Built on first use, then reused by price, currency and every getFormattedPrice call.
     */
    private val priceFormatBuilder by lazy {
        PriceFormatBuilder(priceAmountMicros, priceCurrencyCode)
    }

    val price: Double
        get() = priceFormatBuilder.getPrice()

    val currency: String
        get() = priceFormatBuilder.getCurrency()

    fun getFormattedPrice(
        roundMinNumbers: Int = 1000,
        delimiter: Char = '.',
        currencyDirection: PriceFormatBuilder.CurrencyDirection = PriceFormatBuilder.CurrencyDirection.PRICE_CURRENCY
    ): String {
        // Chains the rounding threshold, delimiter and currency position onto the cached builder,
        // then builds the string.
        return priceFormatBuilder.roundAfter(roundMinNumbers)
            .setDelimiter(delimiter)
            .setPriceDirection(currencyDirection)
            .build()
    }
}
