/*
 * Shows a dialog without a title bar and with a transparent window background when the sport-event
 * notification limit is reached. It logs an analytics event when it opens and when either button
 * is tapped. The later link only closes the dialog. The buy button closes it and then runs the
 * premium callback that the caller supplied.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.DialogExceededNotificationBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.logEvent

/**
 * ctx is kept for logging events, and actionOpenPrem runs only after a buy tap.
 */
class NotificationsExceededDialog(
    private val ctx: Context,
    private val actionOpenPrem: () -> Unit
) : Dialog(ctx, R.style.Theme_AppCompat_DayNight) {

    private lateinit var binding: DialogExceededNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because Android rejects window features once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogExceededNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ctx.logEvent("sport_events_notification_limit_open")

        binding.tvLater.setOnClickListener {
            ctx.logEvent("sport_events_notification_limit_later")
            dismiss()
        }

        binding.buyBtn.setOnClickListener {
            ctx.logEvent("sport_events_notification_limit_prem")
            // Dismissing first means the dialog is already gone before whatever screen
            // actionOpenPrem opens.
            dismiss()
            actionOpenPrem()
        }
    }
}
