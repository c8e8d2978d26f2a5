/*
 * Binds a layout with a LinearLayoutCompat container, a NativeAdUnitView holder and a RecyclerView
 * to public final fields. inflate builds the tree and passes it to bind, which finds the three
 * children by id in order and builds the object only if all of them exist.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  /**
   * Typed as NativeAdUnitView from an imported library, so bind succeeds only if the view under
   * this id is that class or a subclass of it.
   */
  @NonNull
  public final NativeAdUnitView nativeHolder;

  @NonNull
  public final RecyclerView rvButtons;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat infoContainer, @NonNull NativeAdUnitView nativeHolder,
      @NonNull RecyclerView rvButtons) {
    this.rootView = rootView;
    this.infoContainer = infoContainer;
    this.nativeHolder = nativeHolder;
    this.rvButtons = rvButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true. parent cannot be null in
    // that case, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.info_container;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.nativeHolder;
      NativeAdUnitView nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      id = R.id.rv_buttons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even
      // though all children were found.
      return new ActivityInfoBinding((ConstraintLayout) rootView, infoContainer, nativeHolder,
          rvButtons);
    }
    // Only a break reaches here. If rv_buttons were absent, id would still equal R.id.rv_buttons
    // and the message would end with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
