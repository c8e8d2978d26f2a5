package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ActivityPlayerBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util.VolumeController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import dagger.hilt.android.AndroidEntryPoint
import java.net.URL
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import torlezo.database.ChannelItem

/**
 * Plays a channel's stream. The drawer (PlayerMenu) lists the playlist's channels; the controls
 * favourite the channel, record it, go fullscreen, set the volume and cast.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PlayerActivity : Hilt_PlayerActivity() {

    private lateinit var binding: ActivityPlayerBinding
    private val viewModel: PlayerViewModel by viewModels()
    private val volumeController: VolumeController by lazy { get() }
    lateinit var player: ExoPlayer

    private var url = ""
    private var channelName = ""
    private var favorite = false
    private var channels = listOf<ChannelItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = intent.getStringExtra(EXTRA_URL).orEmpty()
        channelName = intent.getStringExtra(EXTRA_NAME).orEmpty()
        favorite = intent.getBooleanExtra(EXTRA_FAVORITE, false)

        player = ExoPlayer.Builder(this).build()
        binding.playerView.player = player
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                binding.progressPlayerLoading.visibility =
                    if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                binding.pauseContainer.visibility = if (isPlaying) View.GONE else View.VISIBLE
            }

            override fun onPlayerError(error: PlaybackException) {
                Toast.makeText(this@PlayerActivity, R.string.player_error, Toast.LENGTH_SHORT).show()
            }
        })
        play(url, channelName, favorite)

        PlayerMenu.build(this) { channel ->
            PlayerMenu.close()
            play(channel.streamURL.orEmpty(), channel.channelName.orEmpty(), channel.favorite)
        }
        viewModel.loadFileChannels(this, intent.getIntExtra(EXTRA_FILE_ID, -1), url).observe(this) { task ->
            if (task is Task.Success) {
                @Suppress("UNCHECKED_CAST")
                val items = task.data as List<IDrawerItem<*>>
                channels = items.mapNotNull { it.tag as? ChannelItem }
                PlayerMenu.addItems(items)
            }
        }
        setUpControls()
        showFullscreen(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        lifecycleScope.launch {
            viewModel.uiModuleState.collect { state ->
                val message = when (state) {
                    is UiState.Downloading -> getString(R.string.player_recorder_downloading, state.percent)
                    UiState.Installing -> getString(R.string.player_recorder_installing)
                    is UiState.Error -> state.error
                    UiState.Non -> null
                }
                message?.let { Toast.makeText(this@PlayerActivity, it, Toast.LENGTH_SHORT).show() }
            }
        }
        lifecycleScope.launch {
            while (isActive) {
                updateSeekBars()
                delay(500)
            }
        }
    }

    private fun play(streamUrl: String, name: String, isFavorite: Boolean) {
        url = streamUrl
        channelName = name
        favorite = isFavorite
        binding.videoTitle.text = name
        binding.playerControlView.txtChannelTitle.text = name
        showFavorite()
        player.setMediaItem(MediaItem.fromUri(streamUrl))
        player.prepare()
        player.play()
    }

    private fun setUpControls() = with(binding) {
        val controls = playerControlView
        val full = playerControlFullView
        imgBack.setOnClickListener { finish() }
        listOf(imgBackFull, btnFullScreenBack, btnLandscapeFull, full.imgFull).forEach {
            it.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        }
        listOf(imgFullScreen, btnLandscape).forEach {
            it.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        }
        listOf(controls.btnOpenNav, btnOpenNavFull).forEach { it.setOnClickListener { PlayerMenu.open() } }
        listOf(controls.btnFavorite, btnFavoriteFull).forEach {
            it.setOnClickListener {
                favorite = !favorite
                viewModel.addToFavorites(url, favorite)
                PlayerMenu.setFavorite(favorite)
                channels.filter { it.streamURL == url }.forEach { it.favorite = favorite }
                showFavorite()
            }
        }
        listOf(controls.btnPlayPause, full.btnPlayPauseFull, btnStart).forEach {
            it.setOnClickListener { if (player.isPlaying) player.pause() else player.play() }
        }
        controls.btnRewind.setOnClickListener { player.seekTo((player.currentPosition - SEEK_STEP).coerceAtLeast(0)) }
        controls.btnSkip.setOnClickListener { player.seekTo(player.currentPosition + SEEK_STEP) }
        full.btnNextFull.setOnClickListener { playNeighbour(1) }
        full.btnPreviousFull.setOnClickListener { playNeighbour(-1) }
        listOf(controls.btnRecording, full.btnRecordingFull).forEach { it.setOnClickListener { toggleRecording() } }

        listOf(controls.soundSeekBar, full.soundSeekBarFull).forEach { bar ->
            bar.max = volumeController.maxVolume
            bar.progress = volumeController.volume
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (!fromUser) return
                    volumeController.volume = progress
                    controls.soundSeekBar.progress = progress
                    full.soundSeekBarFull.progress = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            })
        }
        listOf(controls.seekBar, full.seekBarF).forEach { slider ->
            slider.addOnChangeListener { _, value, fromUser -> if (fromUser) player.seekTo(value.toLong()) }
        }

        // Cast devices offer remote playback; the button lists those found on the network.
        val selector = MediaRouteSelector.Builder()
            .addControlCategory(MediaControlIntent.CATEGORY_REMOTE_PLAYBACK).build()
        controls.mediaRouteButton.routeSelector = selector
        full.mediaRouteButtonFull.routeSelector = selector
    }

    /**
     * Picks the channel [step] places after (or before) the current one in the drawer, which plays
     * it as a tap there would.
     */
    private fun playNeighbour(step: Int) {
        if (channels.isEmpty()) return
        val index = channels.indexOfFirst { it.streamURL == url }
        PlayerMenu.menu?.setSelectionAtPosition((index + step + channels.size) % channels.size, true)
    }

    private fun toggleRecording() {
        val timers = listOf(binding.playerControlView.tvTime, binding.playerControlFullView.tvTimeFull)
        // The view model changes isRecording later, on its own coroutine: the button shows the new state now.
        val start = !viewModel.isRecording
        if (start) {
            viewModel.startRecorder("-1", "-1", this, URL(url), channelName)
            timers.forEach {
                it.base = SystemClock.elapsedRealtime()
                it.visibility = View.VISIBLE
                it.start()
            }
            Toast.makeText(this, R.string.player_recording_started, Toast.LENGTH_SHORT).show()
        } else {
            timers.forEach { it.stop() }
            viewModel.stopRecorder(timers.first().text.toString())
            Toast.makeText(this, R.string.player_recording_saved, Toast.LENGTH_SHORT).show()
        }
        showRecording(start)
    }

    private fun showRecording(recording: Boolean) {
        val image = if (recording) R.drawable.ic_player_recording else R.drawable.ic_player_record
        binding.playerControlView.btnRecording.setImageResource(image)
        binding.playerControlFullView.btnRecordingFull.setImageResource(image)
    }

    private fun showFavorite() {
        val image = if (favorite) R.drawable.ic_channel_player_favourite_enabled else R.drawable.ic_channel_favorite_disabled
        binding.playerControlView.btnFavorite.setImageResource(image)
        binding.btnFavoriteFull.setImageResource(image)
    }

    private fun updateSeekBars() {
        val duration = player.duration
        listOf(binding.playerControlView.seekBar, binding.playerControlFullView.seekBarF).forEach { slider ->
            slider.isEnabled = player.isCurrentMediaItemSeekable && duration > 0
            if (slider.isEnabled) {
                slider.valueTo = duration.toFloat()
                slider.value = player.currentPosition.coerceIn(0, duration).toFloat()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    private fun showFullscreen(fullscreen: Boolean) = with(binding) {
        val normal = if (fullscreen) View.GONE else View.VISIBLE
        val full = if (fullscreen) View.VISIBLE else View.GONE
        playerToolbar.visibility = normal
        containerPlayerControl.visibility = normal
        playerFullscreenToolbar.visibility = full
        containerPlayerControlFull.visibility = full
    }

    override fun onStop() {
        super.onStop()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerMenu.destroy()
        player.release()
    }

    companion object {
        const val EXTRA_URL = "stream_url"
        const val EXTRA_NAME = "channel_name"
        const val EXTRA_FILE_ID = "file_id"
        const val EXTRA_FAVORITE = "favorite"
        private const val SEEK_STEP = 10_000L

        fun start(context: Context, channel: ChannelItem) {
            context.startActivity(
                Intent(context, PlayerActivity::class.java)
                    .putExtra(EXTRA_URL, channel.streamURL)
                    .putExtra(EXTRA_NAME, channel.channelName)
                    .putExtra(EXTRA_FILE_ID, channel.fileId)
                    .putExtra(EXTRA_FAVORITE, channel.favorite)
            )
        }
    }
}
