package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.di.DbModule
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import filehost.LocalFileHost
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Four channels the tests serve and pick, as users' playlists would hold them. */
const val PLAYLIST = """#EXTM3U
#EXTINF:-1 group-title="News",Alpha News
http://127.0.0.1/alpha.m3u8
#EXTINF:-1 group-title="Sport",Beta Sport
http://127.0.0.1/beta.m3u8
#EXTINF:-1 group-title="Movies",Gamma Movies
http://127.0.0.1/gamma.m3u8
#EXTINF:-1 group-title="Sport",Delta Sport
http://127.0.0.1/delta.m3u8
"""

/**
 * The test application, cast to the app's own App class.
 */
val app: App get() = RuntimeEnvironment.getApplication() as App
/**
 * Asked of DbModule again on every read, always over the app's database.
 */
val repository get() = DbModule.provideRepository(app.appDatabase)

/**
 * Blocks for the playlist flow's first emission and keeps only each entry's ipTvFile.
 */
fun playlists() = runBlocking { repository.getPlayListFlow().first() }.map { it.ipTvFile }

/**
 * Opens screens and closes them after the test (call [closeAll] in @After): a screen left open
 * would go on taking what a later test hands to the playlists tab.
 */
class Screens {
    /**
     * Controllers in the order they were opened, kept for closeAll.
     */
    val opened = ArrayList<ActivityController<*>>()

    /** The app's tap guard is static, while the clock starts again with each test's app. */
    init {
        // The reset to 0 happens before any screen opens, so the first tap of each test is judged
        // against a cleared time.
        Class.forName("com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.ext.ViewExtKt")
            .getDeclaredField("lastGlobalClick").apply { isAccessible = true }.set(null, 0L)
    }

    /**
     * The controller is recorded before setup, and the looper runs afterwards so work posted
     * during setup is done before the activity is returned.
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get().also { runMainLooper() }

    /**
     * Walks each opened screen through pause, stop and destroy, in lifecycle order.
     */
    fun closeAll() = opened.forEach { it.pause().stop().destroy() }
}

/** Runs the main looper until [condition] holds, failing after 10 s. */
fun waitFor(what: String, condition: () -> Boolean) {
    // The deadline is wall-clock time, while runMainLooper moves the looper on.
    val end = System.currentTimeMillis() + 10_000
    // The condition is tested first, so one that already holds returns without running the looper.
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        runMainLooper()
    }
}

/** Lets the app's tap guards forget earlier taps, then taps. */
fun tap(view: View) {
    // Moving the looper clock on by a minute also runs any delayed work due in that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
    view.performClick()
}

/**
 * The same as tap but with a long click, which opens option dialogs in these screens.
 */
fun press(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
    view.performLongClick()
}

/**
 * Running the looper lets the pager attach the chosen page before the caller reads it.
 */
fun Activity.tab(index: Int) {
    findViewById<ViewPager>(R.id.view_pager).currentItem = index
    runMainLooper()
}

/** The view of the tab at [index] (the pager keeps every tab). */
fun FragmentActivity.page(index: Int): View =
    supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$index")!!.requireView()

/**
 * The shared recycler of the tab at index; it fails if that tab has no such view.
 */
fun FragmentActivity.list(index: Int): RecyclerView = page(index).findViewById(R.id.base_recycler_view)

fun RecyclerView.rowTexts(id: Int): List<String> {
    // A measure and layout at 1080 × 4000 px makes the list bind its rows; rows that would fall
    // below 4000 px are not children and are not returned.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
    // Children without a view of this id are skipped rather than giving null.
    return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
}

fun RecyclerView.row(text: String, id: Int): View {
    // Read first, both to lay the list out and to list every text in the error message.
    val texts = rowTexts(id)
    // Returns the whole row view, not its text view, so callers can find other views in it.
    return (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text } ?: error("no row $text in $texts")
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/**
 * Throws if the dialog has no view with this id.
 */
fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

/** Serves test playlists from the app's cache over HTTP on 127.0.0.1. */
fun fileHost(vararg files: Pair<String, String>): LocalFileHost {
    // Files sharing a name overwrite each other inside cache/host.
    val root = File(app.cacheDir, "host").apply { mkdirs() }
    files.forEach { (name, text) -> File(root, name).writeText(text) }
    return LocalFileHost(root)
}

/**
 * A device's document provider as pickers hand files out: content://files.test/<name> stands for
 * the file <name> in the app's cache, with its path in the _data column.
 */
class DeviceFilesProvider : ContentProvider() {
    /**
     * The provider keeps no state, so creation always succeeds.
     */
    override fun onCreate() = true
    /**
     * Projection, selection and sort are ignored; every query gives one row whose _data is the
     * cache file named by the Uri's last segment.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(File(context!!.cacheDir, uri.lastPathSegment!!).path)) }
    /**
     * The same type is given for every Uri.
     */
    override fun getType(uri: Uri) = "audio/x-mpegurl"
    /**
     * Writes change nothing: insert gives null and delete and update report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
