/*
 * Binds the views of the activity_player layout to typed fields, so callers make no per-view
 * lookups. inflate builds the layout from its resource and hands the root to bind. bind looks up
 * each required id under that root in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. The two included control layouts are wrapped by
 * their own binding classes instead of being stored as plain views. The root must be a
 * DrawerLayout, and both getRoot and the public rootView field return that same object.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.navigation.NavigationView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Every view is held in a final field set once in the constructor; instances come only from bind,
 * so no field is null after construction.
 */
public final class ActivityPlayerBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same DrawerLayout object as the public rootView field, because bind
   * passes the root view for both.
   */
  @NonNull
  private final androidx.drawerlayout.widget.DrawerLayout rootView_;

  @NonNull
  public final FrameLayout adHolderB;

  @NonNull
  public final ImageView btnFavoriteFull;

  @NonNull
  public final ImageView btnFullScreenBack;

  @NonNull
  public final ImageView btnLandscape;

  @NonNull
  public final ImageView btnLandscapeFull;

  @NonNull
  public final ImageView btnOpenNavFull;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final CardView containerPlayerControl;

  @NonNull
  public final CardView containerPlayerControlFull;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackFull;

  @NonNull
  public final ImageView imgFullScreen;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ConstraintLayout pauseContainer;

  @NonNull
  public final ConstraintLayout playerContainer;

  /**
   * Holds the binding of the included full-screen controls layout, so the views inside it are
   * reached through that binding's own fields, not through this class.
   */
  @NonNull
  public final PlayerFullscreenControlsBinding playerControlFullView;

  @NonNull
  public final PlayerControlsBinding playerControlView;

  @NonNull
  public final ConstraintLayout playerFullscreenToolbar;

  @NonNull
  public final ConstraintLayout playerToolbar;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressPlayerLoading;

  /**
   * Same object as getRoot: bind fills it by casting the root view itself rather than by looking
   * up a child.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so bind is the only caller; every argument has passed a null check there, and
   * rootView and rootView2 arrive as the same view.
   */
  private ActivityPlayerBinding(@NonNull androidx.drawerlayout.widget.DrawerLayout rootView,
      @NonNull FrameLayout adHolderB, @NonNull ImageView btnFavoriteFull,
      @NonNull ImageView btnFullScreenBack, @NonNull ImageView btnLandscape,
      @NonNull ImageView btnLandscapeFull, @NonNull ImageView btnOpenNavFull,
      @NonNull ImageView btnStart, @NonNull CardView containerPlayerControl,
      @NonNull CardView containerPlayerControlFull, @NonNull ImageView imgBack,
      @NonNull ImageView imgBackFull, @NonNull ImageView imgFullScreen,
      @NonNull NavigationView navView, @NonNull ConstraintLayout pauseContainer,
      @NonNull ConstraintLayout playerContainer,
      @NonNull PlayerFullscreenControlsBinding playerControlFullView,
      @NonNull PlayerControlsBinding playerControlView,
      @NonNull ConstraintLayout playerFullscreenToolbar, @NonNull ConstraintLayout playerToolbar,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressPlayerLoading,
      @NonNull DrawerLayout rootView2, @NonNull Toolbar toolbar, @NonNull TextView videoTitle) {
    this.rootView_ = rootView;
    this.adHolderB = adHolderB;
    this.btnFavoriteFull = btnFavoriteFull;
    this.btnFullScreenBack = btnFullScreenBack;
    this.btnLandscape = btnLandscape;
    this.btnLandscapeFull = btnLandscapeFull;
    this.btnOpenNavFull = btnOpenNavFull;
    this.btnStart = btnStart;
    this.containerPlayerControl = containerPlayerControl;
    this.containerPlayerControlFull = containerPlayerControlFull;
    this.imgBack = imgBack;
    this.imgBackFull = imgBackFull;
    this.imgFullScreen = imgFullScreen;
    this.navView = navView;
    this.pauseContainer = pauseContainer;
    this.playerContainer = playerContainer;
    this.playerControlFullView = playerControlFullView;
    this.playerControlView = playerControlView;
    this.playerFullscreenToolbar = playerFullscreenToolbar;
    this.playerToolbar = playerToolbar;
    this.playerView = playerView;
    this.progressPlayerLoading = progressPlayerLoading;
    this.rootView = rootView2;
    this.toolbar = toolbar;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false whatever the flag says, so the parent only supplies layout
    // parameters and attaching is done below; parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step sets id before its lookup, so after a break, id holds exactly the first missing
    // view. For example, if btnLandscape is absent, the four views before it were found, id equals
    // R.id.btnLandscape, and nothing after it is looked up.
    missingId: {
      id = R.id.adHolderB;
      FrameLayout adHolderB = ViewBindings.findChildViewById(rootView, id);
      if (adHolderB == null) {
        break missingId;
      }

      id = R.id.btnFavoriteFull;
      ImageView btnFavoriteFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteFull == null) {
        break missingId;
      }

      id = R.id.btnFullScreenBack;
      ImageView btnFullScreenBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenBack == null) {
        break missingId;
      }

      id = R.id.btnLandscape;
      ImageView btnLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscape == null) {
        break missingId;
      }

      id = R.id.btnLandscapeFull;
      ImageView btnLandscapeFull = ViewBindings.findChildViewById(rootView, id);
      if (btnLandscapeFull == null) {
        break missingId;
      }

      id = R.id.btnOpenNavFull;
      ImageView btnOpenNavFull = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNavFull == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.containerPlayerControl;
      CardView containerPlayerControl = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayerControl == null) {
        break missingId;
      }

      id = R.id.containerPlayerControlFull;
      CardView containerPlayerControlFull = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayerControlFull == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_full;
      ImageView imgBackFull = ViewBindings.findChildViewById(rootView, id);
      if (imgBackFull == null) {
        break missingId;
      }

      id = R.id.imgFullScreen;
      ImageView imgFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullScreen == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pause_container;
      ConstraintLayout pauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseContainer == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerControlFullView;
      View playerControlFullView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlFullView == null) {
        break missingId;
      }
      // The included layout is found as a plain View and passed to its own binding's bind; any
      // exception that call throws propagates out of this method instead of going through the
      // missingId path.
      PlayerFullscreenControlsBinding binding_playerControlFullView = PlayerFullscreenControlsBinding.bind(playerControlFullView);

      id = R.id.playerControlView;
      View playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }
      // Same pattern as the full-screen controls: the included view's null check happens here, and
      // checks on the views inside it belong to PlayerControlsBinding.bind.
      PlayerControlsBinding binding_playerControlView = PlayerControlsBinding.bind(playerControlView);

      id = R.id.playerFullscreenToolbar;
      ConstraintLayout playerFullscreenToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerFullscreenToolbar == null) {
        break missingId;
      }

      id = R.id.playerToolbar;
      ConstraintLayout playerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (playerToolbar == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressPlayerLoading;
      ProgressBar progressPlayerLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressPlayerLoading == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast requires the layout root to be a DrawerLayout;
      // otherwise a ClassCastException is thrown here, before toolbar and videoTitle are checked.
      DrawerLayout rootView2 = (DrawerLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as the value
      // behind getRoot and once as the rootView field.
      return new ActivityPlayerBinding((androidx.drawerlayout.widget.DrawerLayout) rootView,
          adHolderB, btnFavoriteFull, btnFullScreenBack, btnLandscape, btnLandscapeFull,
          btnOpenNavFull, btnStart, containerPlayerControl, containerPlayerControlFull, imgBack,
          imgBackFull, imgFullScreen, navView, pauseContainer, playerContainer,
          binding_playerControlFullView, binding_playerControlView, playerFullscreenToolbar,
          playerToolbar, playerView, progressPlayerLoading, rootView2, toolbar, videoTitle);
    }
    // Turns the numeric id left by the break into its resource name in package:id/name form, so
    // the message shows which layout entry is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
