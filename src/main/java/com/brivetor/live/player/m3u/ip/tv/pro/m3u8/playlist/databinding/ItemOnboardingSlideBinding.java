/*
 * Binds the item_onboarding_slide layout, a ConstraintLayout root holding a slide image, title and
 * description texts, and a FrameLayout container along with a separate preloader image. bind looks
 * up five children in a fixed order (img_native_preloader, img_slide, native_preloader_container,
 * tv_description, tv_title) and returns a binding only if all five exist. The first missing one
 * ends the search and is named in a NullPointerException. inflate creates the view from the layout
 * and hands it to bind, so a binding either has every field set or is never made.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ItemOnboardingSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNativePreloader;

  @NonNull
  public final ImageView imgSlide;

  @NonNull
  public final FrameLayout nativePreloaderContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemOnboardingSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNativePreloader, @NonNull ImageView imgSlide,
      @NonNull FrameLayout nativePreloaderContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgNativePreloader = imgNativePreloader;
    this.imgSlide = imgSlide;
    this.nativePreloaderContainer = nativePreloaderContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens via addView below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_onboarding_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingSlideBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // Each step sets id before searching, so the throw after the block reports the exact child
    // that was absent; if only tv_description is missing, the first three lookups succeed, id
    // becomes R.id.tv_description, and tv_title is never searched.
    missingId: {
      id = R.id.img_native_preloader;
      ImageView imgNativePreloader = ViewBindings.findChildViewById(rootView, id);
      if (imgNativePreloader == null) {
        break missingId;
      }

      id = R.id.img_slide;
      ImageView imgSlide = ViewBindings.findChildViewById(rootView, id);
      if (imgSlide == null) {
        break missingId;
      }

      id = R.id.native_preloader_container;
      FrameLayout nativePreloaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativePreloaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOnboardingSlideBinding((ConstraintLayout) rootView, imgNativePreloader,
          imgSlide, nativePreloaderContainer, tvDescription, tvTitle);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
