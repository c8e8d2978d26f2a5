/*
 * Wraps one ExoPlayer bound to a PlayerView and keeps it in step with a Chromecast helper that
 * Koin injects. Play, pause and seek requests go to the cast session first, and the local player
 * acts according to the session's answers and states. The init block wires player events into
 * flows: play state, duration, and an end-of-playback signal. It also collects cast flows that
 * hide and mute the local view while a session is active. initSelfScrollListener drives a seek bar
 * and two time labels from either a 200 ms poll of the local player or the cast position flow, and
 * switches between them each time cast progress turns on or off.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.loader.content.CursorLoader
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.ContentDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities.VideoData
import torlezo.database.VideoItem
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The lock callback is called with true while cast progress is active and false otherwise, on
 * every change seen by initSelfScrollListener.
 */
class ExoUtil(
    private val activity: Activity,
    private val scope:CoroutineScope,
    private val playerView: PlayerView,
    private val lock:(Boolean) -> Unit,
) : KoinComponent {

    private var duration = 0
    private var castProgressWatchJob: Job? = null
    private var playerProgressJob: Job? = null
    private var castProgressJob: Job? = null
    /**
     * Set to true by the cast-state collector in init for the starting, started, resuming and
     * resumed states, and to false for the other handled states; castVisibility exposes it
     * read-only.
     */
    private val _castVisibility = MutableStateFlow<Boolean>(false)
    val castVisibility: StateFlow<Boolean> get() = _castVisibility

    /**
     * Holds the pending debounced seek from dragSeek, so a newer drag can cancel it before it
     * runs.
     */
    var progressDragJob: Job? = null

    val player = ExoPlayer.Builder(activity).build()
    /**
     * Refreshed from player.contentDuration whenever the player reports a tracks change.
     */
    private val contentDuration = MutableStateFlow<Long>(0)
    private val contentSeekPosition = MutableStateFlow(0L)
    /**
     * Mirrors player.isPlaying on every is-playing change.
     */
    val playPauseSeek = MutableStateFlow<Boolean>(false)
    /**
     * Main-thread scope of its own, used to emit endAction from the non-suspending player
     * callback.
     */
    private val customScope = CoroutineScope(Dispatchers.Main)
    /**
     * Created with no replay and no buffer, so an end event emitted while nothing collects
     * endAction is dropped rather than stored.
     */
    val endAction = MutableSharedFlow<Boolean>()

    fun clickPlay() {
        // The local player starts only when the cast session's play() returns true; a false result
        // leaves it as it was.
        if (appCastSession.play())
            player.play()
    }

    /**
     * Chooses by the local player's state: if it is playing, a pause is asked for, otherwise a
     * play, and each time the local call runs only when the cast session returns true.
     */
    fun clickPlayPause() {
        if (this.player.isPlaying) {
            if (appCastSession.pause()) {
                this.player.pause()
            }
        } else {
            if (appCastSession.play())
                this.player.play()
        }
    }

    /**
     * The thumbnail field holds a content URI. It is resolved to a file path through the
     * MediaStore DATA column before playback. A failure is logged and shown as a toast.
     */
    fun playRecordingVideo(context: Context, videoFile: VideoItem, mediaItem: MediaItem? = null, recreate: Boolean = false) {
        try {
            Log.d("checkUri", videoFile.thumbnail.toString())
            // Resolve the stored content URI to a file path and play that file
            val uri = Uri.parse(videoFile.thumbnail)
           val filePath = getRealPathFromURI(context, uri)

            // A null path from the MediaStore lookup makes File throw here, and the catch below
            // turns that into the error toast.
            val fileUri = Uri.fromFile(File(filePath))
            Log.d("checkUri"," new uri: $fileUri")
            val dataSpec = DataSpec(fileUri)
            val contentDataSource = ContentDataSource(activity)
            // The source is opened here, before the player sees it, so an open failure lands in
            // the catch rather than in onPlayerError; it is closed again, since the factory hands
            // the player this same instance every time and the player opens it itself.
            contentDataSource.open(dataSpec)
            contentDataSource.close()
            val factory = DataSource.Factory { contentDataSource }
            val mediaSource =
                ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(fileUri))
            player.setMediaSource(mediaSource)
            player.prepare()
            player.playWhenReady = true
            if (!recreate) {
                appCastSession.isSessionActive()
            }

        } catch (e: Throwable) {

            Log.d("checkUri", e.toString())
            Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * CursorLoader.loadInBackground runs the query directly on the calling thread, so this call
     * blocks until the MediaStore query returns; only the first row's DATA value is used.
     */
    fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
        val proj = arrayOf(MediaStore.Video.Media.DATA)
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        // The !! throws if the loader returns no cursor. If the cursor has no row, getString
        // throws after moveToFirst, and the cursor is still closed. Both reach the caller's catch.
        val cursor = loader.loadInBackground()!!
        try {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } finally {
            cursor.close()
        }
    }



    /**
     * Same probe-then-close pattern as playRecordingVideo, but the URI from VideoData is played as
     * is, with no MediaStore path lookup and no logging on failure.
     */
    fun playVideo(videoFile: VideoData, mediaItem: MediaItem? = null, recreate: Boolean = false) {
        try {

            val uri = videoFile.uri
            val dataSpec = DataSpec(uri)
            val contentDataSource = ContentDataSource(activity)
            contentDataSource.open(dataSpec)
            contentDataSource.close()
            val factory = DataSource.Factory { contentDataSource }
            val mediaSource =
                ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri))
            player.setMediaSource(mediaSource)
            player.prepare()
            player.playWhenReady = true
            if (!recreate) {
                appCastSession.isSessionActive()
            }

        } catch (e: Throwable) {  Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show() }
    }

    /**
     * Declared above the init block, so the delegate exists before init's collectors use it; Koin
     * resolves the helper on first access.
     */
    val appCastSession by inject<ChromeCastHelper>()

    companion object{
        // Shared by every instance; the setter is private and this class only ever writes true, so
        // after any instance sees a play-when-ready change it stays true for the rest of the
        // process.
        var videoSuccessfullyLoaded = false
            private set

    }

    init {
        player.addListener(object : Player.Listener {
            override fun onIsLoadingChanged(isLoading: Boolean) {

            }

            // onEvents delivers all events of one batch together, so several checks below can fire
            // in the same call.
            override fun onEvents(player: Player, events: Player.Events) {
                super.onEvents(player, events)
                if (events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED)) {

                    videoSuccessfullyLoaded = true
                }
                if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
                    playPauseSeek.value = player.isPlaying
                }
                if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
                    contentDuration.value = player.contentDuration
                    contentSeekPosition.value =
                        contentSeekPosition.value
                }
            }


            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    // The emit suspends, so it runs in customScope because this callback cannot
                    // suspend.
                    customScope.launch {
                        endAction.emit(true)
                    }

                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)

                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
            }

        })

        playerView.player = player
        scope.launch {
            // Null play states are dropped. A false state pauses only a player that is currently
            // playing, and a true state calls play regardless.
            appCastSession.isPlayState().filter { it != null }.map { it!! }.collect { playState ->
                if (player.isPlaying && !playState) {
                    player.pause()
                } else if (playState) {
                    player.play()
                }
            }
        }
        // While casting, the local player is hidden and muted
        scope.launch {
            // Starting, started, resumed and resuming hide the view; all but resuming also mute
            // it, and resuming leaves the volume as it was. The other named states show the view
            // at full volume.
            appCastSession.castStateFlow.collect { state ->
                when (state) {
                    ChromeCastHelper.CastState.non -> {
                        playerView.visibility = View.VISIBLE
                        _castVisibility.value = false
                        player.volume = 1f
                    }

                    ChromeCastHelper.CastState.onSessionStarted -> {
                        playerView.visibility = View.INVISIBLE
                        _castVisibility.value = true
                        player.volume = 0f
                    }

                    ChromeCastHelper.CastState.onSessionEnding -> {
                        playerView.visibility = View.VISIBLE
                        _castVisibility.value = false
                        player.volume = 1f
                    }

                    ChromeCastHelper.CastState.onSessionStartFailed -> {
                        playerView.visibility = View.VISIBLE
                        _castVisibility.value = false
                        player.volume = 1f
                    }

                    ChromeCastHelper.CastState.onSessionResumed -> {
                        playerView.visibility = View.INVISIBLE
                        _castVisibility.value = true
                        player.volume = 0f
                    }

                    ChromeCastHelper.CastState.onSessionStarting -> {
                        playerView.visibility = View.INVISIBLE
                        _castVisibility.value = true
                        player.volume = 0f
                    }

                    ChromeCastHelper.CastState.onSessionSuspended -> {
                        playerView.visibility = View.VISIBLE
                        _castVisibility.value = false
                        player.volume = 1f
                    }

                    ChromeCastHelper.CastState.onSessionEnded -> {
                        playerView.visibility = View.VISIBLE
                        _castVisibility.value = false
                        player.volume = 1f
                    }

                    ChromeCastHelper.CastState.onSessionResuming -> {
                        playerView.visibility = View.INVISIBLE
                        _castVisibility.value = true
                    }

                    ChromeCastHelper.CastState.onSessionResumeFailed -> {
                        playerView.visibility = View.VISIBLE
                        _castVisibility.value = false
                        player.volume = 1f
                    }

                    else -> {}
                }
            }
        }
    }

    fun getPosition() = player.contentPosition

    /**
     * Converts the Long millisecond duration to Int, the unit that the seek bar and timeToText
     * use.
     */
    fun getDuration() = player.contentDuration.toInt()

    /**
     * The cast session is destroyed only when isFinishing is true; any error from stopping or
     * releasing is swallowed. After release this player cannot be prepared again.
     */
    fun release(isFinishing: Boolean = false) {
        try {
            if (isFinishing) appCastSession.destroy()
            player.stop()
            player.release()
        } catch (_: Throwable) {

        }
    }

    /**
     * The position is in milliseconds and goes only to the local player, not to the cast session.
     */
    fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }

    fun initSelfScrollListener(  appVideoSeekBar:AppCompatSeekBar,
                                 appVideoEndTime:TextView,
                                 appVideoCurrentTime:TextView) {
        // These locals are captured by the closures below, so the periodic tick and the cast
        // collector read the current value of isUserSeeking each time they call setPlayerTime.
        var isUserSeeking = false
        var castTime = false
        // A previous watcher is cancelled first, so calling this method again does not leave two
        // collectors updating the same views.
        castProgressWatchJob?.cancel()
        castProgressWatchJob = scope.launch {
            appCastSession.isCastProgressActive().collect { isCasting ->
                lock(isCasting)
                // Both progress sources are cancelled on every change, so at most one of them
                // updates the views at a time.
                castProgressJob?.cancel()
                playerProgressJob?.cancel()
                if (!isCasting) {
                    castTime = false
                    // The poll waits 200 ms before each read, so the first update arrives 200 ms
                    // after switching back from casting.
                    playerProgressJob = scope.launchPeriodicAsync(200) {
                        val position = player.contentPosition.toInt()
                        this@ExoUtil.setPlayerTime(
                            appVideoSeekBar,
                            appVideoEndTime,
                            appVideoCurrentTime,
                            isUserSeeking,
                            position,
                            player.duration.toInt()
                        )
                    }

                } else {
                    castTime = true
                    // Each cast emission is a position and total pair; a null pair is shown as 0
                    // for both.
                    castProgressJob = scope.launch {
                        appCastSession.currentPositionState.collect {
                            setPlayerTime(
                                appVideoSeekBar,
                                appVideoEndTime,
                                appVideoCurrentTime,
                                isUserSeeking,
                                it?.first ?: 0,
                                it?.second ?: 0
                            )
                        }

                    }

                }
            }
        }
        appVideoSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set by setPlayerTime arrives with fromUser false, so polling never
                // triggers a seek of its own.
                if (fromUser) {
                    dragSeek(progress)

                }
            }


            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Only the local mode marks a drag; while casting, cast position updates keep
                // moving the thumb during the drag.
                if (!appCastSession.isCastProgressActive().value) { isUserSeeking = true }

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                if (!appCastSession.isCastProgressActive().value) {

                    scope.launch {
                        // dragSeek applies its seek 100 ms after the last move, so clearing the
                        // flag 120 ms after release lets that seek start before ticks take over
                        // the thumb again.
                        delay(120)
                        isUserSeeking = false

                    }

                }
            }
        })

    }


    /**
     * Debounces drags: each call cancels the pending one, so moves at 0, 40 and 80 ms lead to one
     * seek to the last position at about 180 ms.
     */
    fun dragSeek(position: Int) {
        progressDragJob?.cancel()
        progressDragJob = scope.launch {
            delay(100)
            if(!appCastSession.isCastProgressActive().value){
                player.seekTo(position.toLong())
            }else{
               // Only the cast seek is clamped. With position 130000 and duration 120000, the cast
               // session seeks to 120000 and the local player to 130000.
               val seekTo = if(position.toLong() > player.contentDuration) player.contentDuration else position.toLong()
               appCastSession.seekTo(seekTo)
                player.seekTo(position.toLong())
            }
        }
    }

    private fun setPlayerTime(
        appVideoSeekBar:AppCompatSeekBar,
        appVideoEndTime:TextView,
        appVideoCurrentTime:TextView,
        isUserSeeking: Boolean,
        position: Int,
        total: Int
    ) {
        // The check compares against the local player's duration but writes total, so when total
        // differs from it, as cast totals can, max and the end label are rewritten on every
        // update.
        if (appVideoSeekBar.max != player.duration.toInt()) {
            duration = total
            appVideoSeekBar.max = total
            appVideoEndTime.text =
                timeToText(total)
        }
        // While isUserSeeking is true the thumb belongs to the user, so ticks leave progress and the
        // current-time label alone.
        if (!isUserSeeking) {
            appVideoSeekBar.progress = position
            appVideoCurrentTime.text =
                timeToText(position)
        }
    }



    /**
     * The pattern pads to two digits, so 5 is written as "05".
     */
    val format = DecimalFormat("00")

    /**
     * Negative times keep a leading minus. Examples: 45000 gives "0:45"; 754000 is 754 s, which
     * gives "12:34" with the minutes unpadded; 3723000 gives "1:02:03"; -5000 gives "-0:05".
     */
    fun timeToText(time: Int): String {
        var time = time.toLong()
        val negative = time < 0
        time = if (negative) time * -1 else time
        val secondsLong = TimeUnit.MILLISECONDS.toSeconds(time)
        val minutesLong = secondsLong / 60
        val hoursLong = minutesLong / 60
        val seconds = secondsLong % 60
        val minutes = minutesLong % 60
        return (if (negative) "-" else "") + if (secondsLong < 60) {
            "0:" + format
                .format(
                    seconds
                )
        } else if (minutesLong < 60) {
            "$minutes:" + format
                .format(
                    seconds
                )
        } else {
            "$hoursLong:" + format.format(minutes) + ":" + format
                .format(seconds)
        }
    }

    // Runs the action every repeatMillis for as long as the scope stays active
    private fun CoroutineScope.launchPeriodicAsync(
        repeatMillis: Long = 200,
        action: () -> Unit
    ) = async {
        while (isActive) {
            delay(repeatMillis)
            action()
        }
    }

}
