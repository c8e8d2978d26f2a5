/*
 * Logs that the dialog opened, then logs each answer. Like and dislike both go through answered(),
 * which marks the prompt done and dismisses the dialog, before leaving for the review or the
 * feedback screen. Cancelling only logs and continues. onDone is the caller's continuation, and
 * checkAndShowAuto calls it at once when the prompt was already answered.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.dialog

import android.app.Activity
import android.content.Intent
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.DialogRateUsBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.rateApp
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FeedbackActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.preferences.Preferences

/** Asks once whether the user likes the app; a like leads to the store review, a dislike to the feedback. */
class RateUsDialog(private val activity: Activity, private val onDone: () -> Unit) :
    BaseDialog<DialogRateUsBinding>(DialogRateUsBinding::inflate, activity) {

    override fun onCreate() {
        FirebaseEvents.sendEventWithMessage(FirebaseEvents.NEW_RATE_US_OPENED)
        binding.btnPositive.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.NEW_RATE_US_LIKE)
            answered()
            // onDone is handed on to rateApp rather than called here.
            rateApp(activity, onDone)
        }
        binding.btnNegative.setOnClickListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.NEW_RATE_US_DISLIKE)
            answered()
            activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            onDone()
        }
        // A cancel logs and continues without calling answered(), so the prompt is not marked
        // done.
        setOnCancelListener {
            FirebaseEvents.sendEventWithMessage(FirebaseEvents.NEW_RATE_US_CLOSED)
            onDone()
        }
    }

    private fun answered() {
        Preferences(activity).completeRateUs()
        dismiss()
    }

    companion object {
        /** Shows the dialog until the user has answered it; otherwise goes straight on. */
        fun checkAndShowAuto(activity: Activity, onDone: () -> Unit) {
            if (Preferences(activity).isRateUsDone) onDone() else RateUsDialog(activity, onDone).show()
        }
    }
}
