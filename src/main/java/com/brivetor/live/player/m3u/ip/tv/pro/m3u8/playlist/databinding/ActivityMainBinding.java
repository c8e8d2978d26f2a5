/*
 * Inflates activity_main and binds its nine home-screen views, two ImageViews and seven TextViews,
 * all of them required. bind fetches them in declaration order and throws NullPointerException
 * naming the first missing id, so one call reports only one missing view.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnLanguage;

  @NonNull
  public final TextView btnPrem;

  @NonNull
  public final TextView btnChannels;

  @NonNull
  public final TextView btnRecordings;

  @NonNull
  public final TextView btnSportEvents;

  @NonNull
  public final TextView btnVideoPlayer;

  @NonNull
  public final TextView btnMovies;

  @NonNull
  public final TextView btnGuide;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnMenu, @NonNull ImageView btnLanguage, @NonNull TextView btnPrem, @NonNull TextView btnChannels, @NonNull TextView btnRecordings, @NonNull TextView btnSportEvents, @NonNull TextView btnVideoPlayer, @NonNull TextView btnMovies, @NonNull TextView btnGuide) {
    this.rootView = rootView;
    this.btnMenu = btnMenu;
    this.btnLanguage = btnLanguage;
    this.btnPrem = btnPrem;
    this.btnChannels = btnChannels;
    this.btnRecordings = btnRecordings;
    this.btnSportEvents = btnSportEvents;
    this.btnVideoPlayer = btnVideoPlayer;
    this.btnMovies = btnMovies;
    this.btnGuide = btnGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; inflating with attach set to true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so after a break id names the view that
    // failed. For example, if btn_prem and btn_guide are both absent, the message names btn_prem.
    missingId: {
      id = R.id.btn_menu;
      // findChildViewById searches below the root only, and it returns null for every id when the
      // root is not a ViewGroup; in that case btn_menu is the id reported.
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_language;
      ImageView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_prem;
      // The lookup's type comes from the variable. A view under btn_prem that is not a TextView
      // throws ClassCastException rather than being reported as missing.
      TextView btnPrem = ViewBindings.findChildViewById(rootView, id);
      if (btnPrem == null) {
        break missingId;
      }

      id = R.id.btn_channels;
      TextView btnChannels = ViewBindings.findChildViewById(rootView, id);
      if (btnChannels == null) {
        break missingId;
      }

      id = R.id.btn_recordings;
      TextView btnRecordings = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordings == null) {
        break missingId;
      }

      id = R.id.btn_sport_events;
      TextView btnSportEvents = ViewBindings.findChildViewById(rootView, id);
      if (btnSportEvents == null) {
        break missingId;
      }

      id = R.id.btn_video_player;
      TextView btnVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlayer == null) {
        break missingId;
      }

      id = R.id.btn_movies;
      TextView btnMovies = ViewBindings.findChildViewById(rootView, id);
      if (btnMovies == null) {
        break missingId;
      }

      id = R.id.btn_guide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if activity_main's root is some
      // other layout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnMenu, btnLanguage, btnPrem, btnChannels, btnRecordings, btnSportEvents, btnVideoPlayer, btnMovies, btnGuide);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
