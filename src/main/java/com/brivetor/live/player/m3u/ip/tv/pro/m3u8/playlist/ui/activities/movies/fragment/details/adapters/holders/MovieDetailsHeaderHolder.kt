/*
 * Fills the detail header with a poster and rating, or, when the title has a trailer id, an
 * embedded YouTube player in place of the poster. bind sets visibility and starts the player once.
 * initPlayer ties the view to the lifecycle, cues the video when the player is ready, and passes
 * the full-screen view, or null on exit, up through onFullScreenChange. overlayView covers the
 * cued video until the player's state changes, and a tap on it starts playback.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.tordazo.movies.api.data.titles.Titles
import com.bumptech.glide.Glide
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemMovieDetailsHeaderBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class MovieDetailsHeaderHolder(
    binding: ItemMovieDetailsHeaderBinding,
    private val lifecycle: Lifecycle,
    private val onFullScreenChange: (View?) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private var imgMoviePoster: ImageView = binding.imgMoviePoster
    private val imgRating: ImageView = binding.imgRating
    private val tvRating: TextView = binding.tvRating
    private var playerView: YouTubePlayerView = binding.youtubePlayerView
    /**
     * Set on the first initPlayer call and never cleared, so bind also uses it to avoid
     * initializing the player twice.
     */
    private var currentVideoId: String? = null
    /**
     * Null until onReady fires, so overlay taps before then do nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private var overlayView: View = binding.overlayView

    private fun initPlayer(youtubeId: String) {
        currentVideoId = youtubeId
        lifecycle.addObserver(playerView)

        overlayView.setOnClickListener {
            youTubePlayer?.play()
        }

        val listener = object : AbstractYouTubePlayerListener() {
            // The id is read here rather than captured, since onReady comes back later. cueVideo
            // loads without playing, in line with autoplay(0).
            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@MovieDetailsHeaderHolder.youTubePlayer = youTubePlayer
                currentVideoId?.let { youTubePlayer.cueVideo(it, 0f) }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // Only VIDEO_CUED shows the overlay. Every other state hides it, so after playback
                // starts, taps reach the player's own controls.
                when(state) {
                    PlayerConstants.PlayerState.VIDEO_CUED -> {
                        overlayView.visibility = View.VISIBLE
                    }

                    else -> {
                        overlayView.visibility = View.GONE
                    }
                }
            }
        }

        // fullscreen(1) enables the full-screen button, which triggers the listener registered
        // below.
        val options = IFramePlayerOptions.Builder()
            .controls(1)
            .autoplay(0)
            .fullscreen(1)
            .build()

        playerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                onFullScreenChange(fullscreenView)
            }
            override fun onExitFullscreen() {
                onFullScreenChange(null)
            }
        })

        playerView.initialize(listener, options)
    }


    fun bind(title: Titles.Title) {
        loadPoster(title.posterUrl)
        // A missing rating becomes 0.0, which setTitleRating treats as hidden.
        setTitleRating(title.rating ?: 0.0)
        imgMoviePoster.visibility = if (title.youtubeTrailerId == null) View.VISIBLE else View.GONE
        playerView.visibility = if (title.youtubeTrailerId == null) View.GONE else View.VISIBLE

        // Only the first trailer id this holder sees starts the player.
        title.youtubeTrailerId?.let { videoId ->
            if (currentVideoId == null) {
                initPlayer(videoId)
            }
        }
    }

    private fun loadPoster(url: String?) {
        Glide.with(imgMoviePoster)
            .load(url)
            .placeholder(R.drawable.ic_movie_title_placeholder_small)
            .error(R.drawable.ic_movie_title_placeholder_small)
            .into(imgMoviePoster)
    }

    private fun setTitleRating(rating: Double){
        // A zero rating hides both the icon and the text; any other shows them.
        if(rating == 0.0){
            imgRating.visibility = View.GONE
            tvRating.visibility = View.GONE
        }else {
            imgRating.visibility = View.VISIBLE
            tvRating.visibility = View.VISIBLE
            tvRating.text = rating.roundTheNumber()
        }
    }

    /**
     * For example, 7.46 gives "7.5". The format uses the default locale, so the decimal mark may
     * be a comma.
     */
    private fun Double.roundTheNumber() = "%.1f".format(this)
}
