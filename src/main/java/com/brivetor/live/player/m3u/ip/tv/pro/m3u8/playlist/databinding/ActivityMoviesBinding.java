/*
 * Inflates activity_movies and binds five required views, checked in the order toolbar, back
 * button, title, navigation host and bottom navigation. The first absent view ends bind with a
 * NullPointerException naming its id. The navigation host is bound only as a plain
 * FragmentContainerView.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_movies: the toolbar (back button and title), the navigation host of the movie screens and the bottom navigation.
 */
public final class ActivityMoviesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Private; bind is the only way in, so every field here is non-null.
   */
  private ActivityMoviesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout toolbar, @NonNull ImageButton btnBack, @NonNull TextView tvTitle, @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.navHostFragment = navHostFragment;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the layout root, not the parent; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoviesBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.toolbar;
      // findChildViewById looks below the root only. A root that is not a ViewGroup makes this
      // first lookup fail, so toolbar is the id reported.
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.btn_back;
      // btn_back must be an ImageButton in this layout; a view of another type under that id fails
      // the assignment with ClassCastException instead of being reported as missing.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.nav_host_fragment;
      // Found as a view only; binding does not touch the fragment it hosts.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // The ConstraintLayout cast is the last check, and it throws ClassCastException for any
      // other root type.
      return new ActivityMoviesBinding((ConstraintLayout) rootView, toolbar, btnBack, tvTitle, navHostFragment, bottomNavigation);
    }
    // id still holds the failing lookup's id, which is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
