/*
 * Wraps an inflated item_movie_details_native_ad view so callers obtain the ad view, already
 * typed, from getRoot().
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;
import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;

/**
 * The layout root is itself a NativeAdUnitView; the binding exposes no child views.
 */
public final class ItemMovieDetailsNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdUnitView rootView;

  private ItemMovieDetailsNativeAdBinding(@NonNull NativeAdUnitView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdUnitView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailsNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailsNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attachToParent true needs parent non-null for
    // addView below.
    View root = inflater.inflate(R.layout.item_movie_details_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailsNativeAdBinding bind(@NonNull View rootView) {
    // With no child lookups nothing else would touch rootView, and casting null succeeds, so
    // without this check a null root would be stored behind a non-null getRoot().
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new ItemMovieDetailsNativeAdBinding((NativeAdUnitView) rootView);
  }
}
