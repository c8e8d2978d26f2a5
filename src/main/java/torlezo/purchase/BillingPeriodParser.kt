/*
 * Maps a billing period string such as P3M to a localized label from Android resources. The string
 * is cut by fixed positions: the first character is the header, the last is the unit letter, and
 * everything between is the number. parsePeriod reads the unit to choose a string or plural
 * resource, and passes the number as the quantity.
 */
package torlezo.purchase

import android.content.Context
import kotlin.text.toIntOrNull

object BillingPeriodParser {

    private const val PER = "P"
    private const val YEAR = "Y"
    private const val MONTH = "M"
    private const val WEEK = "W"
    private const val DAY = "D"

    fun parse(context: Context, period: String): String {
        return parsePeriod(context, period)
    }

    private fun parsePeriod(context: Context, period: String): String {
        val periodNumber = getPeriodNumber(period)
        return with(context.resources) {
            when (getPeriodUnit(period)) {
                // Years use a plain string, so the number is ignored.
                YEAR -> getString(R.string.unit_years)
                // For P3M the number is 3, used both as plural quantity and format argument; a
                // non-numeric middle gives quantity 0 and a null argument.
                MONTH -> getQuantityString(R.plurals.unit_months, periodNumber ?: 0, periodNumber)
                WEEK -> getQuantityString(R.plurals.unit_weeks, periodNumber ?: 0, periodNumber)
                DAY -> getQuantityString(R.plurals.unit_days, periodNumber ?: 0, periodNumber)
                else -> ""
            }
        }
    }

    private fun isValidPeriod(period: String): Boolean {
        return validatePeriod(period)
    }

    private fun validatePeriod(period: String): Boolean {
        val periodHeader = getPeriodHeader(period)
        val periodNumber = getPeriodNumber(period)
        val periodUnits = getPeriodUnit(period)

        if (periodHeader != PER) return false
        if (periodNumber == null) return false
        if (!periodUnits.containAnyOf(DAY, WEEK, MONTH, YEAR)) return false
        return true
    }

    private fun getPeriodHeader(period: String): String {
        return period.substring(startIndex = 0, endIndex = 1)
    }

    private fun getPeriodNumber(period: String): Int? {
        // Throws for strings shorter than two characters; P10D yields 10.
        return period.substring(startIndex = 1, endIndex = period.lastIndex).toIntOrNull()
    }

    private fun getPeriodUnit(period: String): String {
        return period.substring(startIndex = period.lastIndex)
    }

    private fun String.containAnyOf(vararg any: String): Boolean {
        return any.any { this == it }
    }
}
