/*
 * Binds the ad_holder layout: bind finds the NativeAdUnitView with id nativeHolder under the
 * ConstraintLayout root and returns both, or throws with that id's resource name if it is absent.
 * Both inflate overloads end in bind, so no instance exists without that view.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class AdHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as NativeAdUnitView rather than View, so its own methods are callable without a cast.
   */
  @NonNull
  public final NativeAdUnitView nativeHolder;

  private AdHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdUnitView nativeHolder) {
    this.rootView = rootView;
    this.nativeHolder = nativeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_holder, parent, false);
    // Needs a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeHolder;
      NativeAdUnitView nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      return new AdHolderBinding((ConstraintLayout) rootView, nativeHolder);
    }
    // Reached only through the break above, when id still holds R.id.nativeHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
