/*
 * Binds the ad_holder_b layout, exposing its ConstraintLayout root and the single FrameLayout with
 * id adHolderB; inflate routes through bind, which either returns the binding or throws naming the
 * absent id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class AdHolderBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only this container is bound; none of its children get fields here.
   */
  @NonNull
  public final FrameLayout adHolderB;

  private AdHolderBBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adHolderB) {
    this.rootView = rootView;
    this.adHolderB = adHolderB;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdHolderBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdHolderBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds layout params against it while keeping the returned
    // view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.ad_holder_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdHolderBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adHolderB;
      FrameLayout adHolderB = ViewBindings.findChildViewById(rootView, id);
      if (adHolderB == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException once the FrameLayout has been found.
      return new AdHolderBBinding((ConstraintLayout) rootView, adHolderB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
