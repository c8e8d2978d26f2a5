/*
 * Inflates activity_recording_player and binds seventeen required views. They are the player
 * surface and a gesture overlay; a top bar with back, title, lock, speed, timer, screenshot and
 * cast controls; and a bottom bar with the two time labels, the seek bar and the previous,
 * play-pause and next buttons. The fields only hold references; whatever the buttons do is set by
 * the code that uses the binding. bind fetches the views in field order, so a layout missing
 * several of them reports only the first.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binds the activity_recording_player layout (written by hand in the generated style): the recording and local
 * video player. bind succeeds only when every child id is found and the root is a ConstraintLayout.
 */
public final class ActivityRecordingPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View gestureView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView btnLock;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final TextView btnTimer;

  @NonNull
  public final TextView btnScreenshot;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final AppCompatSeekBar videoSeekBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnPlayPause;

  @NonNull
  public final TextView btnNext;

  /**
   * Private; bind is the only caller, so each field is set once and is never null.
   */
  private ActivityRecordingPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView, @NonNull View gestureView, @NonNull LinearLayout topBar, @NonNull TextView btnBack, @NonNull TextView videoTitle, @NonNull TextView btnLock, @NonNull TextView btnSpeed, @NonNull TextView btnTimer, @NonNull TextView btnScreenshot, @NonNull MediaRouteButton mediaRouteButton, @NonNull LinearLayout bottomBar, @NonNull TextView tvCurrentTime, @NonNull AppCompatSeekBar videoSeekBar, @NonNull TextView tvEndTime, @NonNull TextView btnPrevious, @NonNull TextView btnPlayPause, @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.gestureView = gestureView;
    this.topBar = topBar;
    this.btnBack = btnBack;
    this.videoTitle = videoTitle;
    this.btnLock = btnLock;
    this.btnSpeed = btnSpeed;
    this.btnTimer = btnTimer;
    this.btnScreenshot = btnScreenshot;
    this.mediaRouteButton = mediaRouteButton;
    this.bottomBar = bottomBar;
    this.tvCurrentTime = tvCurrentTime;
    this.videoSeekBar = videoSeekBar;
    this.tvEndTime = tvEndTime;
    this.btnPrevious = btnPrevious;
    this.btnPlayPause = btnPlayPause;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so inflate returns the layout root that bind needs instead of
    // the parent; attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_recording_player, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null and attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.player_view;
      // findChildViewById searches the root's descendants, not the root itself, and finds nothing
      // at all when the root is not a ViewGroup; in that case player_view is the id reported.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      // Typed as a plain View, so any view class under gesture_view is accepted.
      View gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The bars are bound as LinearLayouts, and their controls are looked up separately by their
      // own ids, not through the bar.
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      // Here btn_back must be a TextView, while activity_movies expects an ImageButton under the
      // same id; each binding checks only its own layout.
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.btn_lock;
      TextView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_speed;
      TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.btn_timer;
      TextView btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.btn_screenshot;
      TextView btnScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (btnScreenshot == null) {
        break missingId;
      }

      id = R.id.media_route_button;
      // A view of another class under media_route_button fails with ClassCastException, not with
      // the missing-view message.
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.video_seek_bar;
      // Bound as AppCompatSeekBar; a plain SeekBar under this id would fail the assignment with
      // ClassCastException.
      AppCompatSeekBar videoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      TextView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // btn_next is the last lookup; getting past it means all seventeen required views are
      // present.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the type
      // TextView, so a swap would still compile and bind the wrong views.
      return new ActivityRecordingPlayerBinding((ConstraintLayout) rootView, playerView, gestureView, topBar, btnBack, videoTitle, btnLock, btnSpeed, btnTimer, btnScreenshot, mediaRouteButton, bottomBar, tvCurrentTime, videoSeekBar, tvEndTime, btnPrevious, btnPlayPause, btnNext);
    }
    // id holds the first missing view's id, e.g. R.id.btn_lock when both the lock and timer views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
