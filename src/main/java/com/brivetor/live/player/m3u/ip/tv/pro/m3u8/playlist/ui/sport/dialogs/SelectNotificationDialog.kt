/*
 * Lets the user pick one reminder time for an event in a full-screen dialog. onCreate reads the
 * event's stored reminder on the IO dispatcher and only then attaches the options list, so the
 * switches start from the saved choice. The switches write chosen, and save turns chosen into a
 * stored or deleted EventNotification and a scheduled or cancelled alarm. All work runs in the
 * caller's scope, not in one tied to the dialog.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.DialogSelectNotificationBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemNotificationTimeBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.events_data.DataItem
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.notifications.EventReminders
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import torlezo.database.sport.db.EventNotification

/**
 * "Notify me" for one event: one of the reminder times, or none. Save stores or deletes the event's
 * reminder and sets or cancels its alarm, then tells [onSaved] whether the event has a reminder now.
 */
class SelectNotificationDialog(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val event: DataItem,
    private val onSaved: (added: Boolean) -> Unit,
) : Dialog(activity, R.style.Theme_AppCompat_DayNight) {

    private lateinit var binding: DialogSelectNotificationBinding
    private val dao get() = App.instance().create().eventsNotificationsDao()

    /** The chosen option's minutes before the start, or null for no reminder. */
    private var chosen: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogSelectNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context.logEvent(FirebaseEvents.SPORT_EVENTS_NOTIFICATION)
        binding.tvTitle.text = event.name
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.notificationsRecycler.layoutManager = LinearLayoutManager(context)
        binding.tvSave.setOnClickListener { save() }
        scope.launch {
            // A stored time becomes the starting choice; without a reminder, chosen stays null,
            // which means none.
            chosen = withContext(Dispatchers.IO) { dao.getAll().firstOrNull { it.eid == event.id }?.time }
            binding.notificationsRecycler.adapter = OptionsAdapter()
        }
    }

    private fun save() {
        // Copied once, so a switch changed after the tap does not alter what is saved.
        val minutes = chosen
        scope.launch {
            // With no choice the row still needs a time, so 0 is put in; in that case the row is
            // only passed to delete.
            val reminder = EventNotification(
                event.id, event.name, event.league?.name, event.startAt, minutes ?: 0, event.leagueId, event.sportId
            )
            withContext(Dispatchers.IO) {
                // The database write finishes before the alarm is set or cancelled.
                if (minutes != null) dao.insertAll(reminder) else dao.delete(reminder)
            }
            if (minutes != null) {
                EventReminders.schedule(context, reminder)
                context.logEvent(OPTIONS.getValue(minutes).second)
                askNotificationPermission()
            } else {
                EventReminders.cancel(context, event.id)
            }
            // The caller hears the result before the dialog closes; true means the event has a
            // reminder now.
            onSaved(minutes != null)
            dismiss()
        }
    }

    private fun askNotificationPermission() {
        // Permission is asked for only after a reminder is set, and only on Android 13 and later,
        // where POST_NOTIFICATIONS exists, when it is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    /** The reminder times as switches, at most one on. */
    private inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.Holder>() {
        /**
         * Follows OPTIONS's insertion order: 30, 120, then 1440 minutes.
         */
        private val minutes = OPTIONS.keys.toList()

        inner class Holder(val binding: ItemNotificationTimeBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemNotificationTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = minutes.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = minutes[position]
            holder.binding.title.setText(OPTIONS.getValue(option).first)
            // The old listener is removed first, so setting isChecked on a recycled row does not
            // change chosen.
            holder.binding.switchNotification.setOnCheckedChangeListener(null)
            holder.binding.switchNotification.isChecked = chosen == option
            // Turning a switch on makes its minutes the choice, and turning it off means none. All
            // rows are then rebound so every other switch shows off, which keeps at most one
            // switch on.
            holder.binding.switchNotification.setOnCheckedChangeListener { _, on ->
                chosen = if (on) option else null
                // Posted, so the rebind runs after this check callback returns instead of inside
                // it.
                binding.notificationsRecycler.post { notifyDataSetChanged() }
            }
        }
    }

    companion object {
        /** Minutes before the start: the option's words and its analytics event. */
        val OPTIONS = linkedMapOf(
            30 to (R.string.notify_30_min to FirebaseEvents.SPORT_EVENTS_NOTIFICATION_30),
            120 to (R.string.notify_2_hours to FirebaseEvents.SPORT_EVENTS_NOTIFICATION_2),
            1440 to (R.string.notify_1_day to FirebaseEvents.SPORT_EVENTS_NOTIFICATION_MORE),
        )
    }
}
