/*
 * Inflates activity_onboarding and binds the slide pager, the continue button and the native ad
 * holder, all three required. bind checks them in that order and throws NullPointerException
 * naming the first missing id; the root must be a ConstraintLayout.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 vpSlides;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final NativeAdUnitView nativeHolder;

  /**
   * Private; instances come only from bind, once all three views are found.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 vpSlides, @NonNull TextView btnContinue, @NonNull NativeAdUnitView nativeHolder) {
    this.rootView = rootView;
    this.vpSlides = vpSlides;
    this.btnContinue = btnContinue;
    this.nativeHolder = nativeHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root rather than the parent; a null parent with
    // attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_slides;
      // The search covers the root's descendants but not the root itself.
      ViewPager2 vpSlides = ViewBindings.findChildViewById(rootView, id);
      if (vpSlides == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.nativeHolder;
      // The view under nativeHolder must be a NativeAdUnitView; a view of another class fails with
      // ClassCastException, not with the missing-view message.
      NativeAdUnitView nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, vpSlides, btnContinue, nativeHolder);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
