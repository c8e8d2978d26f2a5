/*
 * Binds the item_movies_native_ad layout, whose root is a NativeAdUnitView, so the binding carries
 * that single view and makes no child lookups. inflate builds the view and passes it to bind,
 * which only checks for null and casts.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ItemMoviesNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdUnitView rootView;

  private ItemMoviesNativeAdBinding(@NonNull NativeAdUnitView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdUnitView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoviesNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviesNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_movies_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviesNativeAdBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView up front; any non-null view
    // that is not a NativeAdUnitView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMoviesNativeAdBinding((NativeAdUnitView) rootView);
  }
}
