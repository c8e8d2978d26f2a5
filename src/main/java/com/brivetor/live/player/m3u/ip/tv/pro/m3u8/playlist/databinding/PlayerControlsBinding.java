/*
 * Turns the player_controls layout into views and holds the playback controls. bind looks up
 * fourteen views below the root ConstraintLayout and stores them in public final fields. Callers
 * reach them through these fields: the buttons, a Slider, a volume SeekBar, a Chronometer, a cast
 * route button and a title text. Both inflate overloads end in bind, so an instance exists only
 * when every view was found. Otherwise bind throws a NullPointerException naming the first missing
 * id in its fixed lookup order.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnOpenNav;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final ImageView btnRecording;

  @NonNull
  public final ImageView btnRewind;

  @NonNull
  public final ImageView btnSkip;

  @NonNull
  public final ImageView imgSoundHigh;

  @NonNull
  public final ImageView imgSoundLow;

  /**
   * A MediaRouteButton from androidx.mediarouter, which opens the route chooser for sending media
   * to another device.
   */
  @NonNull
  public final MediaRouteButton mediaRouteButton;

  /**
   * Separate ImageView found by its own id; it is not part of the MediaRouteButton.
   */
  @NonNull
  public final ImageView mediaRouteButtonLock;

  /**
   * A Material Slider despite its name, so its value is a float between valueFrom and valueTo, not
   * an int progress.
   */
  @NonNull
  public final Slider seekBar;

  /**
   * An AppCompatSeekBar, with int progress from min to max, unlike the float Slider in seekBar.
   */
  @NonNull
  public final AppCompatSeekBar soundSeekBar;

  /**
   * A Chronometer, not a plain TextView; it counts up from its base time once started.
   */
  @NonNull
  public final Chronometer tvTime;

  @NonNull
  public final TextView txtChannelTitle;

  /**
   * Private, so instances come only from bind, after all fourteen views were found.
   */
  private PlayerControlsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFavorite,
      @NonNull ImageView btnOpenNav, @NonNull ImageView btnPlayPause,
      @NonNull ImageView btnRecording, @NonNull ImageView btnRewind, @NonNull ImageView btnSkip,
      @NonNull ImageView imgSoundHigh, @NonNull ImageView imgSoundLow,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ImageView mediaRouteButtonLock,
      @NonNull Slider seekBar, @NonNull AppCompatSeekBar soundSeekBar, @NonNull Chronometer tvTime,
      @NonNull TextView txtChannelTitle) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnOpenNav = btnOpenNav;
    this.btnPlayPause = btnPlayPause;
    this.btnRecording = btnRecording;
    this.btnRewind = btnRewind;
    this.btnSkip = btnSkip;
    this.imgSoundHigh = imgSoundHigh;
    this.imgSoundLow = imgSoundLow;
    this.mediaRouteButton = mediaRouteButton;
    this.mediaRouteButtonLock = mediaRouteButtonLock;
    this.seekBar = seekBar;
    this.soundSeekBar = soundSeekBar;
    this.tvTime = tvTime;
    this.txtChannelTitle = txtChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind searches; with true it would
    // return parent.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnOpenNav;
      ImageView btnOpenNav = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNav == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnRecording;
      ImageView btnRecording = ViewBindings.findChildViewById(rootView, id);
      if (btnRecording == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      ImageView btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      ImageView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img_sound_high;
      ImageView imgSoundHigh = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundHigh == null) {
        break missingId;
      }

      id = R.id.img_sound_low;
      ImageView imgSoundLow = ViewBindings.findChildViewById(rootView, id);
      if (imgSoundLow == null) {
        break missingId;
      }

      id = R.id.mediaRouteButton;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.mediaRouteButtonLock;
      ImageView mediaRouteButtonLock = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButtonLock == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // findChildViewById is generic over the target type; a view with this id but another class
      // would fail with ClassCastException here, not with the missing-id error.
      Slider seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sound_seek_bar;
      AppCompatSeekBar soundSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (soundSeekBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      Chronometer tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtChannelTitle;
      TextView txtChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root has another
      // type.
      return new PlayerControlsBinding((ConstraintLayout) rootView, btnFavorite, btnOpenNav,
          btnPlayPause, btnRecording, btnRewind, btnSkip, imgSoundHigh, imgSoundLow,
          mediaRouteButton, mediaRouteButtonLock, seekBar, soundSeekBar, tvTime, txtChannelTitle);
    }
    // Only a break from missingId reaches this exit; getResourceName gives the readable
    // package:type/name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
