/*
 * Wraps a small layout whose FrameLayout root holds one ImageView with the checkBox id. inflate
 * creates the tree and delegates to bind, which resolves that single view or throws a
 * NullPointerException carrying the id's resource name.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class MenuFavLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the view with the checkBox id, typed as ImageView, so a different widget class under
   * that id fails at the assignment in bind.
   */
  @NonNull
  public final ImageView checkBox;

  private MenuFavLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_fav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFavLayoutBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the null check throws at once.
    ImageView checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
    if (checkBox == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.checkBox)));
    }

    // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
    return new MenuFavLayoutBinding((FrameLayout) rootView, checkBox);
  }
}
