/*
 * Binds the rate_dialog layout through its root alone. No child views are looked up, so bind only
 * checks for null and casts the root to ConstraintLayout. The inflate methods feed into bind the
 * same way as in the other bindings.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class RateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RateDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding the view to it is left to the attachToParent
    // branch.
    View root = inflater.inflate(R.layout.rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else in bind would reject a null root before the cast, so
    // this check does it and throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RateDialogBinding((ConstraintLayout) rootView);
  }
}
