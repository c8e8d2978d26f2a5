/*
 * Binds item_movie_details_header: a FrameLayout root holding the poster image, a
 * YouTubePlayerView from the android-youtube-player library, an overlay view, and a rating icon
 * with its text. Both inflate overloads pass the tree to bind, which finds the five children by id
 * in declared order and throws naming the first one absent. The binding only holds references; no
 * poster or video is loaded here.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding for item_movie_details_header: poster or trailer player (with the overlay over a cued video) and the rating.
 */
public final class ItemMovieDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgMoviePoster;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Declared as plain View, so any view class carrying overlay_view passes the lookup.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView imgRating;

  @NonNull
  public final TextView tvRating;

  private ItemMovieDetailsHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgMoviePoster, @NonNull YouTubePlayerView youtubePlayerView, @NonNull View overlayView, @NonNull ImageView imgRating, @NonNull TextView tvRating) {
    this.rootView = rootView;
    this.imgMoviePoster = imgMoviePoster;
    this.youtubePlayerView = youtubePlayerView;
    this.overlayView = overlayView;
    this.imgRating = imgRating;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent only supply layout parameters; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_movie_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailsHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // Order matters for the message: with img_movie_poster present but youtube_player_view and
      // tv_rating absent, the exception names youtube_player_view.
      id = R.id.img_movie_poster;
      ImageView imgMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (imgMoviePoster == null) {
        break missingId;
      }
      id = R.id.youtube_player_view;
      // The generic lookup casts to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException instead of the missing-view message.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }
      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }
      id = R.id.img_rating;
      ImageView imgRating = ViewBindings.findChildViewById(rootView, id);
      if (imgRating == null) {
        break missingId;
      }
      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }
      // The root must be a FrameLayout or the cast throws.
      return new ItemMovieDetailsHeaderBinding((FrameLayout) rootView, imgMoviePoster, youtubePlayerView, overlayView, imgRating, tvRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
