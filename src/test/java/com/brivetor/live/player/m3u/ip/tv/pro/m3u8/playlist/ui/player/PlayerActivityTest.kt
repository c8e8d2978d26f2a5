/*
 * Robolectric tests of the live player. The first test opens a channel from the home list,
 * switches channels through the drawer and the next button, toggles a favourite, and checks
 * fullscreen, the volume bar and the cast button. The recording tests serve a stream through
 * LiveChannel, tap the record button, let the recording clock run on the main looper and tap
 * again, then wait for one stored VideoItem and one file in Movies. FileDurations is installed as
 * a shadow for those tests, and each stored duration is compared with probe on the stored file.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.widget.Chronometer
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.AppMediaStore
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.RecordingModule
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.HomeActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.PlaylistFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.PLAYLIST
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.Screens
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.app
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.list
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.repository
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.row
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.tab
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.tap
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.waitFor
import java.io.File
import java.time.Duration
import kotlin.math.roundToLong
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import torlezo.database.VideoItem

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {

    private val screens = Screens()

    @After
    fun close() = screens.closeAll()

    /**
     * The URI of the current item as a string, or "null" when the player has no item.
     */
    private val PlayerActivity.playing get() = player.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun aChannelPlaysWithItsPlaylistInTheDrawerFavouriteFullscreenVolumeAndCast() {
        val file = File(app.cacheDir, "tv.m3u").apply { writeText(PLAYLIST) }
        // Hands the written PLAYLIST file, its URL and its title to PlaylistFragment before
        // HomeActivity opens with SHOW_PLAYLIST.
        PlaylistFragment.newInstanceData(file.path, "http://127.0.0.1/tv.m3u", "TV")
        val home = screens.open(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra(HomeActivity.SHOW_PLAYLIST, true))
        home.tab(HomeActivity.TAB_CHANNELS)
        val list = home.list(HomeActivity.TAB_CHANNELS)
        // row throws while the channel is absent, so runCatching turns the lookup into a condition
        // that can be polled.
        waitFor("the channels") { runCatching { list.row("Beta Sport", R.id.tv_channel_title) }.isSuccess }
        tap(list.row("Beta Sport", R.id.tv_channel_title))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component?.className)

        val player = screens.open(PlayerActivity::class.java, intent)
        assertEquals("http://127.0.0.1/beta.m3u8", player.playing)
        assertEquals("Beta Sport", player.findViewById<android.widget.TextView>(R.id.txtChannelTitle).text.toString())
        // Waiting for four items in PlayerMenu.menu means the playlist has loaded into the drawer.
        waitFor("the drawer's channels") { PlayerMenu.menu?.drawerItems?.size == 4 }

        // Favourites are read from the channels of the file whose id the intent carries.
        fun favourites() = runBlocking { repository.getFileChannelsById(intent.getIntExtra(PlayerActivity.EXTRA_FILE_ID, -1)) }.filter { it.favorite }.map { it.channelName }
        player.findViewById<android.view.View>(R.id.btnFavorite).performClick()
        waitFor("the favourite") { favourites() == listOf("Beta Sport") }

        // The drawer and next/previous switch the channel; back in the drawer, the channel is still a favourite.
        PlayerMenu.menu!!.setSelectionAtPosition(2, true)
        // Drawer position 2 plays Gamma and position 1 plays Beta, so the drawer follows the
        // playlist order. A selection takes effect once the looper runs.
        runMainLooper()
        assertEquals("http://127.0.0.1/gamma.m3u8", player.playing)
        // Next switches to Delta at once, with no looper turn needed.
        player.findViewById<android.view.View>(R.id.btnNextFull).performClick()
        assertEquals("http://127.0.0.1/delta.m3u8", player.playing)
        PlayerMenu.menu!!.setSelectionAtPosition(1, true)
        runMainLooper()
        assertEquals("http://127.0.0.1/beta.m3u8", player.playing)
        // Tapping favourite on Beta again, after reaching it back through the drawer, removes the
        // favourite, which shows the flag was kept across the switches.
        player.findViewById<android.view.View>(R.id.btnFavorite).performClick()
        waitFor("the favourite taken back") { favourites().isEmpty() }

        player.findViewById<android.view.View>(R.id.imgFullScreen).performClick()
        // Fullscreen requests landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)

        val volume = player.findViewById<androidx.appcompat.widget.AppCompatSeekBar>(R.id.sound_seek_bar)
        // The listener is called directly, as a user change to progress 3, and the player applies
        // that value as the music stream's volume.
        shadowOf(volume).onSeekBarChangeListener.onProgressChanged(volume, 3, true)
        assertEquals(3, (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC))

        val cast = player.findViewById<androidx.mediarouter.app.MediaRouteButton>(R.id.mediaRouteButton)
        // The cast button's selector asks for remote-playback routes.
        assertTrue(cast.routeSelector.hasControlCategory(androidx.mediarouter.media.MediaControlIntent.CATEGORY_REMOTE_PLAYBACK))
    }

    @Test
    fun theStopTimeReadsMinutesAndSeconds() {
        val viewModel = PlayerViewModel(repository, RecordingModule(), AppMediaStore(app))
        for ((time, ms) in listOf("00:07" to 7_000L, "01:05" to 65_000L, "12:30" to 750_000L)) {
            viewModel.stopRecorder(time)
            runMainLooper()
            assertEquals(ms, viewModel.totalTime)
        }
    }

    /**
     * Seven clock seconds of recording keep the whole stream. The stored duration string is the
     * file's probed length in milliseconds, rounded, and the thumbnail is the first MediaStore
     * video row.
     */
    @Test
    @Config(shadows = [FileDurations::class])
    fun aRecordingOfSixSecondsOrMoreStoresTheWholeStream() {
        val (item, stored) = record(7)
        assertEquals(listOf("Live One", "${(probe(stored) * 1000).roundToLong()}", "content://media/external/video/media/1"),
            listOf(item.title, item.duration, item.thumbnail))
        // The whole 8 s stream, less the last two frames, which ffmpeg still held when it stopped: a
        // live stream's frame ends only where the next begins.
        assertEquals(8.0, probe(stored), 0.25)
    }

    /**
     * Three clock seconds give a stored duration of exactly 3000 and a file cut to 3 s, within
     * 0.05 s.
     */
    @Test
    @Config(shadows = [FileDurations::class])
    fun aShorterRecordingIsCutToTheRecordedTime() {
        val (item, stored) = record(3)
        assertEquals("3000", item.duration)
        assertEquals(3.0, probe(stored), 0.05)
    }

    /** Records a live channel from the record button for [seconds] of the recording clock: the stored item and its file in Movies. */
    private fun record(seconds: Int): Pair<VideoItem, File> {
        // Registered so that saving into Movies through MediaStore has a provider behind the
        // "media" authority.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // use closes the live channel when the block ends, including when an assertion fails.
        LiveChannel(liveStream()).use { live ->
            val player = screens.open(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
                .putExtra(PlayerActivity.EXTRA_URL, live.url).putExtra(PlayerActivity.EXTRA_NAME, "Live One"))
            // Robolectric leaves the window's visibility at GONE; the recording clock runs only in a shown window.
            player.window.decorView.dispatchWindowVisibilityChanged(android.view.View.VISIBLE)

            val button = player.findViewById<android.widget.ImageView>(R.id.btnRecording)
            // The button's state is read from the resource id of its drawable: ic_player_recording
            // while recording and ic_player_record after stopping.
            fun shows() = shadowOf(button.drawable).createdFromResId
            button.performClick()
            assertEquals(R.drawable.ic_player_recording, shows())
            // Looper time at the start, subtracted below so that the idle ends half a second past
            // the target however far the clock has moved by then.
            val started = SystemClock.elapsedRealtime()
            // ffmpeg has read the whole stream once it reports the guide that follows it. The looper runs
            // meanwhile (the recording starts there) but its clock stays.
            val end = System.currentTimeMillis() + 10_000
            // Polls the ffmpeg-kit log with a ten-second wall-clock limit; each pass runs the main
            // looper's due tasks and then sleeps 10 ms.
            while (ShadowLog.getLogsForTag("ffmpeg-kit").none { "New data stream" in it.msg }) {
                check(System.currentTimeMillis() < end) { "timed out waiting for ffmpeg to read the stream" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Advances looper time to half a second past the target. For 3 s that is 3000 + 500 ms
            // minus the time already passed, which leaves the clock on 00:03 and short of 00:04.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 500 - (SystemClock.elapsedRealtime() - started)))
            // The expected text "00:0$seconds" fits single-digit seconds only.
            assertEquals("00:0$seconds", player.findViewById<Chronometer>(R.id.tvTime).text.toString())
            button.performClick()
            assertEquals(R.drawable.ic_player_record, shows())

            // The recording is stored some time after the stop, so the list is polled until it has
            // an entry.
            waitFor("the recording stored") { repository.getRecordingVideoList().isNotEmpty() }
            val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
            // single throws unless there is exactly one stored item and one file in Movies, so
            // each recording test needs both to start out empty.
            return repository.getRecordingVideoList().single() to movies.listFiles()!!.single()
        }
    }
}
