/*
 * Turns the peek_file_loading_layout into views and keeps a ProgressBar and two TextViews from it.
 * inflate builds the tree and passes its root to bind. bind finds the three views by id in order
 * and returns the holder, or throws a NullPointerException naming the first id not found. The root
 * is a ConstraintLayout, which getRoot returns.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class PeekFileLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The progress indicator of the loading layout.
   */
  @NonNull
  public final ProgressBar peekFileProgressBar;

  /**
   * Bound from the id progress__bar_prgs, which has a double underscore; the field name drops it.
   */
  @NonNull
  public final TextView progressBarPrgs;

  @NonNull
  public final TextView progressMessage;

  private PeekFileLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar peekFileProgressBar, @NonNull TextView progressBarPrgs,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.peekFileProgressBar = peekFileProgressBar;
    this.progressBarPrgs = progressBarPrgs;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeekFileLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the views without a parent; layout params from a container are not applied until the
    // caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeekFileLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so the returned view is the layout root for bind rather than parent.
    View root = inflater.inflate(R.layout.peek_file_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeekFileLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.peek_file_progress_bar;
      ProgressBar peekFileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (peekFileProgressBar == null) {
        break missingId;
      }

      id = R.id.progress__bar_prgs;
      TextView progressBarPrgs = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPrgs == null) {
        break missingId;
      }

      id = R.id.progress_message;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PeekFileLoadingLayoutBinding((ConstraintLayout) rootView, peekFileProgressBar,
          progressBarPrgs, progressMessage);
    }
    // Only reached by a break out of missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
