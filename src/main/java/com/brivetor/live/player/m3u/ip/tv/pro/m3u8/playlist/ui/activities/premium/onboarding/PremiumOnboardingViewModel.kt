/*
 * Runs a premium onboarding screen's countdown and builds its discounted-price label. On creation,
 * a coroutine counts down from 59 seconds in one-second steps into a state flow, and timerLiveData
 * maps each value to an "mm:ss" string. calculateLimitedOfferPrice builds the price text on the IO
 * dispatcher and sets it on the given TextView from the main thread.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.PremiumViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.round
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PremiumOnboardingViewModel @Inject constructor() : PremiumViewModel() {

    companion object {

        private const val LIMIT_OFFER_DISCOUNT_PERCENTS = 80
    }

    private val _timerFlow = MutableStateFlow(TimeUnit.SECONDS.toMillis(59))

    /**
     * Each read of this getter builds a new LiveData from the flow, so a caller should observe one
     * instance rather than reading the property repeatedly.
     */
    val timerLiveData: LiveData<String> get() = _timerFlow.map { formatTime(it) }.asLiveData()

    init {
        viewModelScope.launch {
            startTimer(TimeUnit.SECONDS.toMillis(59), 1000)
        }
    }

    /**
     * Shows the price plus 80% of it, struck through, then the real price. For example, price 10.0
     * with "$" gives discount 8.0 and a struck-through "18.0$", followed by " 10.0$ " and the
     * one-time-payment string.
     */
    fun calculateLimitedOfferPrice(textView: TextView, price: Double, currency: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val discountValue =
                (price * LIMIT_OFFER_DISCOUNT_PERCENTS / 100.0).round(2)
            val initialPrice = (price + discountValue).round(2)
            val stringBuilder = SpannableStringBuilder().apply {
                append(
                    "$initialPrice$currency",
                    StrikethroughSpan(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(
                    " $price$currency ${
                        textView.context.getString(R.string.one_time_payment_no_translatable)
                    }"
                )
            }

            // The TextView is only touched here, on the main thread.
            withContext(Dispatchers.Main) {
                textView.text = SpannedString(stringBuilder)
            }
        }
    }

    val limitedOfferDiscount get() = "$LIMIT_OFFER_DISCOUNT_PERCENTS%"

    private fun formatTime(timeMillis: Long): String {
        // Both values wrap at 60, so 59000 ms formats as "00:59".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMillis) % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    private suspend fun startTimer(totalTimeMillis: Long, updateIntervalMillis: Long) {
        var timeRemaining = totalTimeMillis
        // Zero is included, so a 59000 ms run emits 60 values ending at 0. The loop stops when
        // viewModelScope is cancelled.
        while (timeRemaining >= 0) {
            _timerFlow.emit(timeRemaining)
            delay(updateIntervalMillis)
            timeRemaining -= updateIntervalMillis
        }
    }
}
