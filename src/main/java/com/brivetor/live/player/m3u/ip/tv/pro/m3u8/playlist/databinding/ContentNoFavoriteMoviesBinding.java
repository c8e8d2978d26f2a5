/*
 * Wraps a layout whose only bound view is its LinearLayoutCompat root. No children are looked up,
 * so bind cannot fail on a missing id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ContentNoFavoriteMoviesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ContentNoFavoriteMoviesBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoFavoriteMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNoFavoriteMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_no_favorite_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNoFavoriteMoviesBinding bind(@NonNull View rootView) {
    // With no children to search, the only checks are this null test, which throws with the text
    // rootView, and the cast below, which throws ClassCastException if the root is not a
    // LinearLayoutCompat.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentNoFavoriteMoviesBinding((LinearLayoutCompat) rootView);
  }
}
