/*
 * Holds typed references to the fullscreen player controls of one inflated layout: a
 * ConstraintLayout root with eleven child views. Both inflate methods build the view tree from
 * R.layout.player_fullscreen_controls and pass its root to bind. bind looks up each child by id in
 * a fixed order and calls the private constructor only after every lookup succeeds, so every
 * public field of an existing instance is non-null. bind can also be called by itself on a tree
 * inflated elsewhere. Nothing is cached: each call makes a new binding over the views it is given.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class PlayerFullscreenControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnNextFull;

  @NonNull
  public final ImageView btnPlayPauseFull;

  @NonNull
  public final ImageView btnPreviousFull;

  @NonNull
  public final ImageView btnRecordingFull;

  @NonNull
  public final ImageView imgFull;

  @NonNull
  public final ImageView imgSoundHigh;

  /**
   * Declared as MediaRouteButton, while mediaRouteButtonFullLock is a plain ImageView. Of the two,
   * only this field offers the MediaRouteButton API without a cast.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButtonFull;

  @NonNull
  public final ImageView mediaRouteButtonFullLock;

  /**
   * A material Slider, unlike soundSeekBarFull, which is an AppCompatSeekBar. The two therefore
   * take different listener types, and the Slider works with float values.
   */
  @NonNull
  public final Slider seekBarF;

  @NonNull
  public final AppCompatSeekBar soundSeekBarFull;

  @NonNull
  public final Chronometer tvTimeFull;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PlayerFullscreenControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnNextFull, @NonNull ImageView btnPlayPauseFull,
      @NonNull ImageView btnPreviousFull, @NonNull ImageView btnRecordingFull,
      @NonNull ImageView imgFull, @NonNull ImageView imgSoundHigh,
      @NonNull MediaRouteButton mediaRouteButtonFull, @NonNull ImageView mediaRouteButtonFullLock,
      @NonNull Slider seekBarF, @NonNull AppCompatSeekBar soundSeekBarFull,
      @NonNull Chronometer tvTimeFull) {
    this.rootView = rootView;
    this.btnNextFull = btnNextFull;
    this.btnPlayPauseFull = btnPlayPauseFull;
    this.btnPreviousFull = btnPreviousFull;
    this.btnRecordingFull = btnRecordingFull;
    this.imgFull = imgFull;
    this.imgSoundHigh = imgSoundHigh;
    this.mediaRouteButtonFull = mediaRouteButtonFull;
    this.mediaRouteButtonFullLock = mediaRouteButtonFullLock;
    this.seekBarF = seekBarF;
    this.soundSeekBarFull = soundSeekBarFull;
    this.tvTimeFull = tvTimeFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerFullscreenControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerFullscreenControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from parent
    // without adding the view. inflate then returns the layout's own root rather than parent,
    // which is the view bind must search. Attaching is done in the branch below.
    View root = inflater.inflate(R.layout.player_fullscreen_controls, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerFullscreenControlsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The lookup order decides which id is reported. If both img_full and seekBarF are absent, the
    // search stops at img_full and the exception names it.
    missingId: {
      id = R.id.btnNextFull;
      ImageView btnNextFull = ViewBindings.findChildViewById(rootView, id);
      if (btnNextFull == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseFull;
      ImageView btnPlayPauseFull = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseFull == null) {
        break missingId;
      }

      id = R.id.btnPreviousFull;
      ImageView btnPreviousFull = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousFull == null) {
        break missingId;
      }

      id = R.id.btnRecordingFull;
      ImageView btnRecordingFull = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordingFull == null) {
        break missingId;
      }

      id = R.id.img_full;
      ImageView imgFull = ViewBindings.findChildViewById(rootView, id);
      if (imgFull == null) {
        break missingId;
      }

      id = R.id.img_sound_high;
      ImageView imgSoundHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundHigh == null) {
        break missingId;
      }

      id = R.id.mediaRouteButtonFull;
      MediaRouteButton mediaRouteButtonFull = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButtonFull == null) {
        break missingId;
      }

      id = R.id.mediaRouteButtonFullLock;
      ImageView mediaRouteButtonFullLock = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButtonFullLock == null) {
        break missingId;
      }

      id = R.id.seekBarF;
      Slider seekBarF = ViewBindings.findChildViewById(rootView, id);
      if (seekBarF == null) {
        break missingId;
      }

      id = R.id.sound_seek_bar_full;
      AppCompatSeekBar soundSeekBarFull = ViewBindings.findChildViewById(rootView, id);
      if (soundSeekBarFull == null) {
        break missingId;
      }

      id = R.id.tvTimeFull;
      Chronometer tvTimeFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFull == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new PlayerFullscreenControlsBinding((ConstraintLayout) rootView, btnNextFull,
          btnPlayPauseFull, btnPreviousFull, btnRecordingFull, imgFull, imgSoundHigh,
          mediaRouteButtonFull, mediaRouteButtonFullLock, seekBarF, soundSeekBarFull, tvTimeFull);
    }
    // Reached only through a break, so id holds the id that was missing. getResourceName turns
    // that number into a name of the form package:id/entry, for example one ending in
    // id/tvTimeFull when the chronometer is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
