/*
 * Wraps the inflated slide-list layout, a ConstraintLayout root holding an image, a search
 * EditText, a RecyclerView and a plain View, each exposed as a final typed field. inflate builds
 * the tree and passes its root to bind, which resolves all four children by id in order and
 * returns the binding, or throws a NullPointerException naming the first absent id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class MediaSlideListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView slideRv;

  /**
   * Typed only as View, so any widget class carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  private MediaSlideListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull EditText search, @NonNull RecyclerView slideRv, @NonNull View view) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.search = search;
    this.slideRv = slideRv;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSlideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSlideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value so bind can cast it; when attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.media_slide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSlideListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The check order imageView2, search, slideRv, view decides which id the error names when
    // several are absent; with search and view both missing it names search.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.slideRv;
      RecyclerView slideRv = ViewBindings.findChildViewById(rootView, id);
      if (slideRv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only the four children are looked up; the root is cast, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MediaSlideListBinding((ConstraintLayout) rootView, imageView2, search, slideRv,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
