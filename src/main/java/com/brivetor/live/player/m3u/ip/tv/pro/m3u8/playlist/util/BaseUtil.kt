/*
 * Builds a support email with its recipient, subject and body preset and hands it to an email app.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

object BaseUtil {

    /**
     * Opens the email app with a message to the support address: [subject] as the subject, and a
     * body made of [topic], the user's email (for the answer) and the user's [message].
     */
    fun sendEmailWithPatterFeedback(
        activity: Activity,
        userEmail: String,
        message: String,
        subject: String,
        topic: String
    ) {
        // SENDTO with a bare mailto: URI limits the handlers to email apps; the recipient comes
        // from EXTRA_EMAIL. The body string's placeholders are filled in order: topic, userEmail,
        // message.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.feedback_email_body, topic, userEmail, message))
        // A device without an email app has nothing to take it.
        runCatching { activity.startActivity(intent) }
    }
}
