/*
 * Holds typed references to R.layout.fragment_movie_details: a FrameLayout root containing a
 * RecyclerView, a ProgressBar and a second FrameLayout. inflate builds the tree and passes its
 * root to bind. bind looks the three children up in order and throws on the first one missing, so
 * callers can use every field without null checks.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for fragment_movie_details: the details list, its loader and the container of a full-screen player.
 */
public final class FragmentMovieDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final ProgressBar pbDetails;

  /**
   * Typed as FrameLayout, so a view of another class under R.id.full_screen_view_container fails
   * with ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout fullScreenViewContainer;

  private FragmentMovieDetailsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDetails, @NonNull ProgressBar pbDetails, @NonNull FrameLayout fullScreenViewContainer) {
    this.rootView = rootView;
    this.rvDetails = rvDetails;
    this.pbDetails = pbDetails;
    this.fullScreenViewContainer = fullScreenViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached with addView below rather than by the inflater, so the value returned
    // here is always the layout root that bind expects. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_movie_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieDetailsBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // For example, if rv_details and pb_details exist but full_screen_view_container does not, the
    // third check breaks out and the message names R.id.full_screen_view_container.
    missingId: {
      id = R.id.rv_details;
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }
      id = R.id.pb_details;
      ProgressBar pbDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbDetails == null) {
        break missingId;
      }
      id = R.id.full_screen_view_container;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }
      return new FragmentMovieDetailsBinding((FrameLayout) rootView, rvDetails, pbDetails, fullScreenViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
