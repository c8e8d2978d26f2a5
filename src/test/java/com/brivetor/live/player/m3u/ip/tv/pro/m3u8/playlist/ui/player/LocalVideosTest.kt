/*
 * Robolectric tests of local video playback and the cast server. A content provider registered
 * under the "media" authority backs MediaStore, so videos inserted through the content resolver
 * appear in MediaActivity's folder list, and a recording moved into Movies appears in
 * HomeActivity's recordings tab. The tests tap rows through Screens helpers, open the started
 * activity from the captured intent, and check what RecordingPlayerActivity plays and shows, along
 * with its speed, sleep timer, screenshot, next-video and volume-gesture controls. The last test
 * starts WebServer on a local file and checks its HTTP range responses, and Screens.closeAll runs
 * after every test.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.CheckWriteStorage
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MainActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.MediaActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.recordings.RecordingPlayerActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.Screens
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.app
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.click
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.latestDialog
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.list
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.press
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.row
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.rowTexts
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.tap
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.waitFor
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.FileUtil
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.ui.VideoViewModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util.OffTimer
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util.WebServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import torlezo.database.VideoItem

@RunWith(RobolectricTestRunner::class)
class LocalVideosTest {

    private val screens = Screens()
    /**
     * Read again on each use, so it follows the external storage directory as it stands at the
     * time of the call.
     */
    private val movies get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)

    @Before
    fun mediaStore() {
        // Registered before each test so that MediaStore queries and inserts on the "media"
        // authority reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }

    @After
    fun close() = screens.closeAll()

    /**
     * The URI of the item the player has loaded, as a string, or "null" when the player has no
     * item.
     */
    private val RecordingPlayerActivity.playing get() = exoUtil.player.currentMediaItem?.localConfiguration?.uri.toString()
    private val RecordingPlayerActivity.shownTitle get() = findViewById<TextView>(R.id.video_title).text.toString()

    @Test
    fun aRecordingPlaysFromTheRecordingsTab() {
        val file = File(app.cacheDir, "1700000000000.mp4").writeVideo()
        // The recording is moved into Movies and stored under its new location, so the player has
        // to play the Movies copy rather than the cache file.
        val stored = FileUtil.moveVideoToExternalStorage(app, file.path)!!
        repository.insertRecordingVideo(VideoItem(null, stored.toString(), "1700000000000", "7000", "Match"))
        // EXTRA_TAB opens HomeActivity straight on the recordings tab.
        val home = screens.open(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(HomeActivity.EXTRA_TAB, HomeActivity.TAB_RECORDINGS))
        val list = home.list(HomeActivity.TAB_RECORDINGS)
        // The list fills asynchronously, so the row is waited for before it is tapped.
        waitFor("the recording") { list.rowTexts(R.id.title) == listOf("Match") }
        tap(list.row("Match", R.id.title))
        runMainLooper()

        val player = screens.open(RecordingPlayerActivity::class.java, shadowOf(home).nextStartedActivity)
        assertEquals("Match", player.shownTitle)
        // The played URI points at the moved file in Movies, which keeps its original name.
        assertEquals(Uri.fromFile(File(movies, file.name)).toString(), player.playing)
    }

    /**
     * Inserts one video row whose file exists under Movies/<folder>, so both the MediaStore row
     * and the file are there; the title, folder name, path and MIME type come from the arguments
     * and the written file.
     */
    private fun addVideo(title: String, folder: String) = app.contentResolver.insert(
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            val file = File(File(movies, folder), "$title.mp4").writeVideo()
            put(MediaStore.Video.Media.TITLE, title)
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, folder)
            put(MediaStore.Video.Media.DURATION, 65_000L)
            put(MediaStore.Video.Media.SIZE, file.length())
            put(MediaStore.Video.Media.DATE_MODIFIED, 1_700_000_000L)
            put(MediaStore.Video.Media.DATA, file.path)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        })

    @Test
    fun localVideosAreListedSearchedRenamedAndPlayedWithGesturesSpeedTimerAndNext() {
        // Granted up front so that no permission request stands between the tap and the video
        // list.
        shadowOf(app).grantPermissions(CheckWriteStorage.permission)
        addVideo("Beach", "Camera")
        addVideo("Party", "Camera")
        addVideo("Lecture", "Download")

        val main = screens.open(MainActivity::class.java)
        tap(main.findViewById(R.id.btn_video_player))
        val media = screens.open(MediaActivity::class.java, shadowOf(main).nextStartedActivity)
        val list = media.findViewById<RecyclerView>(R.id.slideRv)
        // Videos are grouped by bucket name, so three inserts across two buckets give two folders.
        waitFor("the folders") { list.rowTexts(R.id.title) == listOf("Camera", "Download") }
        // Search matches video titles across folders, and clearing it brings the folders back
        // before one of them is opened.
        media.findViewById<EditText>(R.id.search).setText("lect")
        waitFor("the search") { list.rowTexts(R.id.title) == listOf("Lecture") }
        media.findViewById<EditText>(R.id.search).setText("")
        tap(list.row("Camera", R.id.title))
        waitFor("the folder's videos") { list.rowTexts(R.id.title) == listOf("Beach", "Party") }

        // A long press opens the file's options dialog. Rename there takes the new file name with
        // its extension, and the row then shows the title "Birthday".
        press(list.row("Party", R.id.title))
        latestDialog().click(R.id.txt_rename)
        latestDialog().findViewById<EditText>(R.id.et_rename_file).setText("Birthday.mp4")
        latestDialog().click(R.id.tv_accept)
        waitFor("the new name") { list.rowTexts(R.id.title) == listOf("Beach", "Birthday") }

        tap(list.row("Beach", R.id.title))
        val player = screens.open(RecordingPlayerActivity::class.java, shadowOf(media).nextStartedActivity)
        assertEquals("Beach", player.shownTitle)
        // Beach was inserted first, so its MediaStore row id is 1, and it plays by content URI
        // rather than by file path.
        assertEquals("content://media/external/video/media/1", player.playing)

        val video = ViewModelProvider(player)[VideoViewModel::class.java]
        // One tap on the speed button sets playback speed to 1.25.
        player.findViewById<View>(R.id.btn_speed).performClick()
        waitFor("the speed") { player.exoUtil.player.playbackParameters.speed == 1.25f }
        player.findViewById<View>(R.id.btn_timer).performClick()
        // The timer button opens a popup menu, and picking its second item sets the timer state to
        // TIME15.
        val timers = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(timers).onMenuItemClickListener.onMenuItemClick(timers.menu.getItem(1))
        waitFor("the timer") { video.timer.timerStateFlow.value == OffTimer.TimerData.TIME15 }

        // The shadow retriever returns frames only for data sources registered with it, so the
        // current URI gets one 8x8 bitmap before the screenshot is taken.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(player, Uri.parse(player.playing)), 0,
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        player.findViewById<View>(R.id.btn_screenshot).performClick()
        waitFor("the screenshot") { ShadowToast.getTextOfLatestToast() == player.getString(R.string.player_screenshot_saved) }

        // Next moves on to the following video in the folder, which is now Birthday.
        player.findViewById<View>(R.id.btn_next).performClick()
        assertEquals("Birthday", player.shownTitle)

        // Dragging up along the right edge turns the volume up to its top.
        val gestures = player.findViewById<View>(R.id.gesture_view)
        // x sits at 90% of the width, on the right edge; the drag starts at 80% of the height and
        // moves up by half the height.
        val (x, start) = gestures.width * 0.9f to gestures.height * 0.8f
        val down = SystemClock.uptimeMillis()
        gestures.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, start, 0))
        Thread.sleep(100)
        gestures.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, start - gestures.height * 0.5f, 0))
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A half-height upward drag takes the music stream to its maximum volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Ending the timer finishes the player.
        video.timer.sendEndEvent()
        waitFor("the timer's end") { player.isFinishing }
    }

    @Test
    fun theCastServerAnswersRangeRequests() {
        val file = File(app.cacheDir, "clip.mp4").writeVideo()
        val bytes = file.readBytes()
        val size = bytes.size
        // playVideo receives an open stream of the file, the file's length, its name, and a
        // function that opens the file again.
        val server = WebServer()
        server.playVideo(file.inputStream().buffered(), size.toLong(), file.name) { file.inputStream() }
        // Fetches the server root on port 8080, with a Range header when one is given, and returns
        // the status code, the Content-Range header and the body.
        fun get(range: String?) = (URL("http://127.0.0.1:8080/").openConnection() as HttpURLConnection).run {
            range?.let { setRequestProperty("Range", it) }
            Triple(responseCode, getHeaderField("Content-Range"), inputStream.use { it.readBytes() })
        }
        try {
            // A closed range of 100-199 gives 206 and 100 bytes, byte 100 through byte 199
            // inclusive, which is why the expected bytes are copyOfRange(100, 200).
            val partial = get("bytes=100-199")
            assertEquals(206 to "bytes 100-199/$size", partial.first to partial.second)
            assertArrayEquals(bytes.copyOfRange(100, 200), partial.third)
            // An open-ended range runs to the last byte, which is size - 1.
            assertEquals("bytes 4000-${size - 1}/$size", get("bytes=4000-").second)
            // A suffix range takes the last ten bytes; for a 5000-byte file those are bytes
            // 4990-4999.
            val suffix = get("bytes=-10")
            assertEquals("bytes ${size - 10}-${size - 1}/$size", suffix.second)
            assertArrayEquals(bytes.copyOfRange(size - 10, size), suffix.third)
            // Without a Range header the whole file comes back with status 200.
            assertEquals(200, get(null).first)
            assertArrayEquals(bytes, get(null).third)
        } finally {
            // Stopped in finally so that a failed assertion does not leave port 8080 taken for
            // later tests.
            server.stop()
        }
    }
}
