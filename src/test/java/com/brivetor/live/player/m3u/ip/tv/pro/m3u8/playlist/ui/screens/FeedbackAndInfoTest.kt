/*
 * Covers the contact-us form, the feedback form reached from the quit dialog, the full-screen
 * editors that return text to the feedback form, and the info screen's links. The helpers find
 * fields, click views, read the latest toast, and pop the next started intent. Because each call
 * to started() consumes one intent and returns null when none is queued, a null result is how the
 * tests prove nothing was sent. Each form is checked for rejected input first, then for a valid
 * send that starts an ACTION_SENDTO mail and finishes the screen.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.BuildConfig
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools.PrefUtils
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.EdiTextFullEmailActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.EditTextFullScreenActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FeedBackMenuActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.FeedbackActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.InfoActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MenuActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.QuitActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackAndInfoTest {

    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    private fun Activity.field(id: Int) = findViewById<EditText>(id)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    /**
     * Robolectric removes the intent it returns, so each call sees only the next one not yet
     * checked, or null if there is none.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity
    /**
     * Only the latest toast is read, so each check sees what the previous tap produced.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun contactUsChecksTheFieldsThenOpensTheEmail() {
        val menu = screens.open(MenuActivity::class.java)
        // The click only records the intent. The form is then opened by hand with that same
        // intent, so it receives whatever extras the menu put in.
        menu.tap(R.id.item_contact_us)
        val start = menu.started()
        assertEquals(FeedBackMenuActivity::class.java.name, start.component?.className)
        val form = screens.open(FeedBackMenuActivity::class.java, start)

        // A malformed email shows the exception label and starts an animation on the email field,
        // which is why the field's animation is non-null.
        form.field(R.id.editTextEmail).setText("not an email")
        form.field(R.id.editTextFeedback).setText("Hello")
        form.tap(R.id.buttonOk)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.exception_email).visibility)
        assertNotNull(form.field(R.id.editTextEmail).animation)

        form.field(R.id.editTextEmail).setText("me@mail.test")
        // With the email now valid, the "<" and ">" in the text are what is rejected, with the
        // special-symbols toast.
        form.field(R.id.editTextFeedback).setText("Hello <script>")
        form.tap(R.id.buttonOk)
        assertEquals(form.getString(R.string.this_field_shouldn_t_contain_special_symbols), toast())
        // Text made only of spaces counts as empty.
        form.field(R.id.editTextFeedback).setText("  ")
        form.tap(R.id.buttonOk)
        assertEquals(form.getString(R.string.this_field_can_t_be_empty), toast())
        // None of the three failed attempts started the mail app.
        assertNull(form.started())

        // The apostrophe and "!" pass the symbol check, so ordinary punctuation is allowed.
        form.field(R.id.editTextFeedback).setText("The list won't load, please help!")
        form.tap(R.id.buttonOk)
        val mail = form.started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(form.getString(R.string.support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(form.getString(R.string.subject_from_contact_us), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is passed as the assertion message, so a failure prints it.
        assertTrue(body, body.contains("me@mail.test") && body.contains("The list won't load, please help!"))
        assertEquals(form.getString(R.string.thank_feedback), toast())
        assertTrue(form.isFinishing)
    }

    @Test
    fun dislikeLeadsToFeedbackThatSendsTheChosenComplaintsOnceADay() {
        val quit = screens.open(QuitActivity::class.java)
        // The dislike button on the quit dialog starts FeedbackActivity. The popped intent is used
        // to open it.
        latestDialog().click(R.id.btn_negative)
        val feedback = screens.open(FeedbackActivity::class.java, quit.started())
        val chips = feedback.findViewById<RecyclerView>(R.id.recycler_complain)
        // Clicks the complaint chip whose text equals the given string resource.
        fun chip(hint: Int) = chips.row(feedback.getString(hint), R.id.text_feedback).findViewById<View>(R.id.text_feedback).performClick()
        val message = feedback.field(R.id.editTextFeedback)

        // A chip's text is added to the message followed by "; ".
        chip(R.string.hint_2)
        assertEquals("Channels don't play; ", message.text.toString())
        // Clicking hint_2 a second time deselects it and removes its text, leaving only hint_4's
        // text.
        chip(R.string.hint_4)
        chip(R.string.hint_2)
        assertEquals("The playlist doesn't load; ", message.text.toString())
        // Text typed after the chips is kept and sent with them.
        message.append("Since today.")

        // "me@mail" has no dot after the @, so it is rejected with the tv_incorrect label and
        // nothing is started.
        feedback.field(R.id.editTextEmail).setText("me@mail")
        feedback.tap(R.id.buttonOk)
        assertEquals(View.VISIBLE, feedback.findViewById<View>(R.id.tv_incorrect).visibility)
        assertNull(feedback.started())

        feedback.field(R.id.editTextEmail).setText("me@mail.test")
        val prefs = PrefUtils(feedback)
        // The last feedback was one hour (3,600,000 ms) ago, which is within a day, so the send is
        // refused with a toast.
        prefs.setTimeLastFeedback(System.currentTimeMillis() - 60 * 60 * 1000L)
        feedback.tap(R.id.buttonOk)
        assertEquals(feedback.getString(R.string.one_feedback_day), toast())
        assertNull(feedback.started())

        // 25 hours (90,000,000 ms) is past the one-day limit, so this send goes through.
        prefs.setTimeLastFeedback(System.currentTimeMillis() - 25 * 60 * 60 * 1000L)
        // The recorded events are cleared so that only those logged by this send are compared.
        val events = FirebaseAnalytics.getInstance(feedback).events.apply { clear() }
        val before = System.currentTimeMillis()
        feedback.tap(R.id.buttonOk)
        val mail = feedback.started()
        assertEquals(feedback.getString(R.string.subject_from_feedback), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The playlist doesn't load; Since today."))
        // Only the chosen complaint, hint_4, is logged, as Not_Load_Playlist.
        assertEquals(listOf(FirebaseEvents.Not_Load_Playlist), events.map { it.first })
        // A successful send stores the current time as the last feedback, so it is at least the
        // time read just before the tap.
        assertTrue(prefs.getTimeLastFeedback() >= before)
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun editorsHandTheirTextBackToTheFeedback() {
        val feedback = screens.open(FeedbackActivity::class.java)
        // Each field is set to "old" first, to show that the editor starts with the form's current
        // text.
        fun edit(type: Class<out Activity>, field: Int, text: String) {
            feedback.field(field).setText("old")
            // Tapping the field starts an editor for a result instead of editing in place.
            feedback.tap(field)
            val start = shadowOf(feedback).nextStartedActivityForResult.intent
            assertEquals(type.name, start.component?.className)
            // Robolectric does not launch started activities, so the editor is built by hand from
            // the captured intent.
            val editor = Robolectric.buildActivity(type, start).setup().get()
            assertEquals("old", editor.field(field).text.toString())
            editor.field(field).setText(text)
            editor.tap(R.id.sendBt)
            assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
            // The editor's result intent is delivered back to the form as if the editor had
            // returned.
            shadowOf(feedback).receiveResult(start, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        }
        edit(EditTextFullScreenActivity::class.java, R.id.editTextFeedback, "Too many ads; and more")
        edit(EdiTextFullEmailActivity::class.java, R.id.editTextEmail, "me@mail.test")
        assertEquals("Too many ads; and more", feedback.field(R.id.editTextFeedback).text.toString())
        assertEquals("me@mail.test", feedback.field(R.id.editTextEmail).text.toString())
        val chips = feedback.findViewById<RecyclerView>(R.id.recycler_complain)
        val ads = chips.row(feedback.getString(R.string.hint_3), R.id.text_feedback).findViewById<TextView>(R.id.text_feedback)
        // After the returned text is applied, the hint_3 chip shows in black, unlike the
        // unselected colour checked below.
        assertEquals(Color.BLACK, ads.currentTextColor)
        val recycled = chips.getChildViewHolder(ads.parent as View) // its row shows another, unselected item
        // The chip's holder is rebound to the next position, wrapping to 0 after the last, to show
        // that the colour follows the item and not the reused view.
        chips.adapter!!.bindViewHolder(recycled, (recycled.bindingAdapterPosition + 1) % chips.adapter!!.itemCount)
        assertEquals(feedback.getColor(R.color.light_white_color), ads.currentTextColor)

        // An editor opened without an intent can still be left with its back button, which cancels
        // with no text returned.
        val back = Robolectric.buildActivity(EditTextFullScreenActivity::class.java).setup().get()
        back.tap(R.id.backBt)
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }

    @Test
    fun infoButtonsOpenTheirLinks() {
        val info = screens.open(InfoActivity::class.java)
        val list = info.findViewById<RecyclerView>(R.id.rv_buttons)
        // Each info row's title string is paired with the link its click must open as the intent's
        // data.
        listOf(
            R.string.menu_privacy_policy to BuildConfig.PRIVACY_POLICY_LINK,
            R.string.prem_terms to BuildConfig.TERMS_OF_USE_LINK,
            R.string.info_find_playlists to BuildConfig.TELE_STREAMIFY_LINK
        ).forEach { (title, link) ->
            list.row(info.getString(title), R.id.tv_title).performClick()
            assertEquals(link, info.started().dataString)
        }
    }
}
