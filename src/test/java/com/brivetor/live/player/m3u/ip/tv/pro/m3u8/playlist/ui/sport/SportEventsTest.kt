/*
 * Drives the sport screen against a local SportScoreServer whose url goes into the
 * SportRepo.URL_PROPERTY system property while each test runs. The tests walk from sports to a
 * league's events, each list loaded in two pages, and search leagues by text or voice and events
 * by name. Reminders are saved through a dialog, set as alarms in the shadow AlarmManager, and
 * fired into notifications that reopen the event. A free user gets one reminder and then a premium
 * offer, and new events are counted on a badge notification until the screen opens. Each test gets
 * a new server, screens and property, all undone in close.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.api.SportRepo
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.IconBadgeNumManager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.badge_feature.NewEventsCheck
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.badges.badge_feature.Prefs
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.SportActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.inapp.PremActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.Screens
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.app
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.click
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.latestDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.row
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.rowTexts
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.waitFor
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.dialogs.NotificationsExceededDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.dialogs.SelectNotificationDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.notifications.EventReminderReceiver
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.sport.notifications.EventReminders
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sportscore.SportScoreServer
import torlezo.database.sport.db.EventNotification

@RunWith(RobolectricTestRunner::class)
class SportEventsTest {

    private val screens = Screens()
    /**
     * A new server per test, so the test that closes it early leaves the others unharmed.
     */
    private val server = SportScoreServer()
    /**
     * Set as the test object is built, before any screen opens; setProperty gives back the former
     * value, which close puts back.
     */
    private val apiBefore = System.setProperty(SportRepo.URL_PROPERTY, server.url)

    @After
    fun close() {
        // Screens go first so nothing is still loading from the server when it closes.
        screens.closeAll()
        server.close()
        System.setProperty(SportRepo.URL_PROPERTY, apiBefore)
    }

    private val Activity.list: RecyclerView get() = findViewById(R.id.recycler)
    private fun Activity.title() = findViewById<TextView>(R.id.txtTitle).text.toString()
    private fun Activity.rows(id: Int = R.id.title) = list.rowTexts(id)
    private fun Activity.tap(text: String, id: Int = R.id.title) = list.row(text, id).performClick()
    /**
     * The reminder DAO, fetched again on each use.
     */
    private val reminders get() = app.create().eventsNotificationsDao()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * singleOrNull gives null both when no alarm targets EventReminderReceiver and when more than
     * one does.
     */
    private fun reminderAlarm() = alarms.scheduledAlarms.singleOrNull {
        shadowOf(it.operation).savedIntent.component?.className == EventReminderReceiver::class.java.name
    }

    /** Taps [team]'s event and returns the reminder dialog's options once shown. */
    private fun SportActivity.reminderOptions(team: String): RecyclerView {
        // The first team's name opens the reminder dialog for that event.
        tap(team, R.id.textTeam1)
        // Waits for the adapter, not just the dialog, because the options appear only once they
        // are loaded.
        waitFor("reminder dialog") {
            (ShadowDialog.getLatestDialog() as? SelectNotificationDialog)?.findViewById<RecyclerView>(R.id.notifications_recycler)?.adapter != null
        }
        return latestDialog().findViewById(R.id.notifications_recycler)
    }

    /**
     * Finds the option row by its title and returns its switch.
     */
    private fun RecyclerView.switch(option: String): SwitchCompat =
        row(option, R.id.title).findViewById(R.id.switch_notification)

    /** Opens the sport screen at the Premier League's events. */
    private fun openPremierLeague(): SportActivity {
        // Tests that use this helper rely on the list being complete when it returns.
        val activity = screens.open(SportActivity::class.java)
        activity.tap("Football")
        waitFor("leagues") { "Premier League" in activity.rows() }
        activity.tap("Premier League")
        // Twelve events means both pages have arrived.
        waitFor("events") { activity.rows(R.id.textTeam1).size == 12 }
        return activity
    }

    @Test
    fun sportsLeadToLeaguesAndEventsPageByPage() {
        val activity = screens.open(SportActivity::class.java)
        assertEquals("Sport events", activity.title())
        // The six sports are listed before any load, so no wait is needed.
        assertEquals(listOf("Football", "Basketball", "Tennis", "Handball", "Volleyball", "Hockey"), activity.rows())
        activity.tap("Football")
        // "Championship" is on the second page of leagues, so seeing it means both pages are in.
        waitFor("both pages of leagues") { "Championship" in activity.rows() }
        assertEquals("Football", activity.title())
        // "All events" is listed first, ahead of the leagues.
        assertEquals(listOf("All events", "Premier League", "La Liga"), activity.rows().take(3))
        assertEquals(12, activity.rows().size)

        activity.tap("Premier League")
        waitFor("both pages of events") { activity.rows(R.id.textTeam1).size == 12 }
        assertEquals("Events", activity.title())
        assertEquals("Arsenal", activity.rows(R.id.textTeam1).first())
        assertEquals("Chelsea", activity.rows(R.id.textTeam2).first())
        // An event already under way is left out of the list.
        assertFalse("Leicester" in activity.rows(R.id.textTeam1)) // under way already

        // Two taps step back from events to leagues and then to the sports.
        repeat(2) { activity.findViewById<View>(R.id.btnFinish).performClick(); runMainLooper() }
        assertEquals("Sport events", activity.title())
        // From the sports list, finish closes the screen itself.
        activity.findViewById<View>(R.id.btnFinish).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTheServerTheScreenSaysItCouldNotLoad() {
        // With the server closed before the screen opens, the league request fails.
        server.close()
        val activity = screens.open(SportActivity::class.java)
        activity.tap("Football")
        waitFor("the error") { ShadowToast.getTextOfLatestToast() == "Could not load the sport events" }
        assertTrue(activity.rows().isEmpty())
    }

    @Test
    fun searchFiltersLeaguesByTextOrVoiceAndFindsEventsByName() {
        val activity = screens.open(SportActivity::class.java)
        activity.tap("Football")
        waitFor("leagues") { "Championship" in activity.rows() }
        activity.findViewById<View>(R.id.imgSearch).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.searchContainer).visibility)
        val search = activity.findViewById<EditText>(R.id.etSearch)
        // Filtering ignores case and runs at once on the loaded leagues, so no wait is needed.
        search.setText("LIGA")
        assertEquals(listOf("La Liga", "Bundesliga", "Primeira Liga"), activity.rows())

        activity.findViewById<View>(R.id.imgMicro).performClick()
        runMainLooper()
        // The mic starts speech recognition for a result, and its first result becomes the search
        // text.
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        shadowOf(activity).receiveResult(
            speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("serie"))
        )
        assertEquals(listOf("Serie A"), activity.rows())

        activity.tap("Serie A")
        waitFor("league events") { activity.rows(R.id.textTeam1) == listOf("Juventus", "Milan") }
        // Inside a league, search goes to the API and can return matches from other leagues, so it
        // needs a wait.
        search.setText("real madrid") // a football match of another league, found by the API
        waitFor("event found by name") { activity.rows(R.id.textTeam1) == listOf("Real Madrid") }
        // Back drops the search and brings the league's own events back.
        activity.findViewById<View>(R.id.btnBack).performClick()
        waitFor("the league's own events") { activity.rows(R.id.textTeam1) == listOf("Juventus", "Milan") }
    }

    @Test
    fun aReminderFiresItsNotificationWhichOpensTheEvent() {
        val activity = openPremierLeague()
        // Turns on the 30-minute option; nothing is stored until save is tapped.
        activity.reminderOptions("Liverpool").switch("30 minutes before the start").performClick()
        latestDialog().click(R.id.tv_save)
        waitFor("reminder saved and set") { reminderAlarm() != null }
        val reminder = reminders.getAll().single()
        // The title joins the two teams with " - ", and time holds the minutes before the start.
        assertEquals("Liverpool - Everton" to 30, reminder.eventTitle to reminder.time)
        val alarm = reminderAlarm()!!
        // The alarm fires 30 × 60000 = 1800000 ms before the event's start.
        assertEquals(DateTimeUtils.startAtMillis(reminder.dateTime!!) - 30 * 60_000, alarm.triggerAtTime)
        // Lets the list redraw the bell as filled for the event with a reminder.
        runMainLooper()
        val bell = activity.list.row("Liverpool", R.id.textTeam1).findViewById<ImageView>(R.id.imgNotification)
        assertEquals(R.drawable.ic_notifications_filled, shadowOf(bell.drawable).createdFromResId)

        // Firing the alarm runs EventReminderReceiver, which posts a notification under the
        // reminder's eid and removes the stored reminder.
        alarms.fireAlarm(alarm)
        runMainLooper()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(reminder.eid)
        assertEquals(R.layout.notification_collapsed, notification.contentView.layoutId)
        assertEquals(R.layout.notification_expanded, notification.bigContentView.layoutId)
        assertTrue(reminders.getAll().isEmpty())

        // Opening the notification's intent shows the events with the reminded one first.
        val fromNotification = screens.open(SportActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        waitFor("the event first") {
            fromNotification.title() == "Events" && fromNotification.rows(R.id.textTeam1).firstOrNull() == "Liverpool"
        }

        // Recreating the activity stands for a rotation; a single finish reaching the sports title
        // shows that no second events screen was stacked.
        val rotated = Robolectric.buildActivity(SportActivity::class.java, fromNotification.intent).setup().recreate()
        rotated.get().findViewById<View>(R.id.btnFinish).performClick()
        runMainLooper()
        assertEquals("Sport events", rotated.get().title()) // one events screen on the stack
        // Built here rather than through screens, so it is closed here.
        rotated.pause().stop().destroy()
    }

    @Test
    fun switchingTheReminderOffRemovesItAndItsAlarm() {
        // The reminder is stored and its alarm set before the screen opens, so the switch starts
        // on.
        val reminder = EventNotification(5002, "Liverpool - Everton", "Premier League", "2030-01-01 12:00:00", 30, 101, 1)
        reminders.insertAll(reminder)
        EventReminders.schedule(app, reminder)
        val activity = openPremierLeague()
        val switch = activity.reminderOptions("Liverpool").switch("30 minutes before the start")
        assertTrue(switch.isChecked)
        switch.performClick()
        latestDialog().click(R.id.tv_save)
        // Turning the switch off and saving removes both the stored reminder and its alarm.
        waitFor("reminder removed") { reminders.getAll().isEmpty() && reminderAlarm() == null }
        runMainLooper()
        val bell = activity.list.row("Liverpool", R.id.textTeam1).findViewById<ImageView>(R.id.imgNotification)
        assertEquals(R.drawable.ic_notification, shadowOf(bell.drawable).createdFromResId)
    }

    @Test
    fun aFreeUserHasOneReminderThenTheLimitDialogOffersPremium() {
        // One stored reminder already uses up a free user's allowance.
        reminders.insertAll(EventNotification(5003, "Manchester City - Tottenham", "Premier League", "2030-01-01 12:00:00", 30, 101, 1))
        val activity = openPremierLeague()
        val bell = activity.list.row("Manchester City", R.id.textTeam1).findViewById<ImageView>(R.id.imgNotification)
        assertEquals(R.drawable.ic_notifications_filled, shadowOf(bell.drawable).createdFromResId)

        // A reminder on another event is refused with the limit dialog.
        activity.tap("Arsenal", R.id.textTeam1)
        waitFor("limit dialog") { ShadowDialog.getLatestDialog() is NotificationsExceededDialog }
        latestDialog().click(R.id.buy_btn)
        assertEquals(PremActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // An event that holds the one reminder still opens the reminder dialog.
        activity.tap("Manchester City", R.id.textTeam1) // its own reminder can still be changed
        waitFor("reminder dialog") { ShadowDialog.getLatestDialog() is SelectNotificationDialog }
    }

    @Test
    fun newEventsShowOnTheBadgeUntilTheSportScreenOpens() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The first run counts every event not yet started and shows that count on the badge
        // notification.
        assertEquals(29, runBlocking { NewEventsCheck.run(app) }) // every match not started yet
        assertEquals(29, notifications.getNotification(IconBadgeNumManager.NOTIFICATION_ID).number)
        assertEquals(0, runBlocking { NewEventsCheck.run(app) }) // nothing new since
        // The count is kept in Prefs even when a later run finds nothing new.
        assertEquals(29, Prefs(app).currentAvailableEvents)

        // Opening the sport screen clears the stored count and removes the badge notification.
        screens.open(SportActivity::class.java)
        assertEquals(0, Prefs(app).currentAvailableEvents)
        assertNull(notifications.getNotification(IconBadgeNumManager.NOTIFICATION_ID))
    }
}
