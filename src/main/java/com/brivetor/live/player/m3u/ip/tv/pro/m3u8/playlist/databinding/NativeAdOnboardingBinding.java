/*
 * Binds the onboarding native ad layout, whose root is a CardView, to final typed fields: an ad
 * container, a call-to-action view and its text, an app icon with its holder card, an info button,
 * a MediaView, a NativeAdView and three TextViews. The inflate overloads build the tree and
 * delegate to bind. bind resolves twelve children by id in a fixed order and stores the root
 * itself as rootNative rather than looking it up. The result is either a binding with every field
 * set or a NullPointerException naming the first absent id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class NativeAdOnboardingBinding implements ViewBinding {
  /**
   * The object getRoot returns; rootNative holds this same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout adRootView;

  /**
   * Typed as plain View, so bind accepts any widget class carrying the button_ad id.
   */
  @NonNull
  public final View buttonAd;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageApp;

  /**
   * A CardView distinct from the root and from cardView, since each is resolved by its own id.
   */
  @NonNull
  public final CardView imageAppHolder;

  @NonNull
  public final ImageButton imgInfo;

  @NonNull
  public final MediaView mediaContent;

  /**
   * Resolved by id below the root, so this NativeAdView is a descendant of the CardView root, not
   * the root itself.
   */
  @NonNull
  public final NativeAdView rootAdView;

  /**
   * Alias of rootView, filled from the same cast root in bind.
   */
  @NonNull
  public final CardView rootNative;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textView11;

  private NativeAdOnboardingBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout adRootView, @NonNull View buttonAd, @NonNull TextView buttonText,
      @NonNull CardView cardView, @NonNull ImageView imageApp, @NonNull CardView imageAppHolder,
      @NonNull ImageButton imgInfo, @NonNull MediaView mediaContent,
      @NonNull NativeAdView rootAdView, @NonNull CardView rootNative,
      @NonNull TextView textDescription, @NonNull TextView textHeader,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.adRootView = adRootView;
    this.buttonAd = buttonAd;
    this.buttonText = buttonText;
    this.cardView = cardView;
    this.imageApp = imageApp;
    this.imageAppHolder = imageAppHolder;
    this.imgInfo = imgInfo;
    this.mediaContent = mediaContent;
    this.rootAdView = rootAdView;
    this.rootNative = rootNative;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated CardView itself so bind can cast it; attaching is then done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first assigns id, so after a break id holds the missing view; if img_info and
    // textView11 are both absent, the error names img_info as it is checked first.
    missingId: {
      id = R.id.ad_root_view;
      ConstraintLayout adRootView = ViewBindings.findChildViewById(rootView, id);
      if (adRootView == null) {
        break missingId;
      }

      id = R.id.button_ad;
      View buttonAd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAd == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_app;
      ImageView imageApp = ViewBindings.findChildViewById(rootView, id);
      if (imageApp == null) {
        break missingId;
      }

      id = R.id.image_app_holder;
      CardView imageAppHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageAppHolder == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageButton imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.media_content;
      MediaView mediaContent = ViewBindings.findChildViewById(rootView, id);
      if (mediaContent == null) {
        break missingId;
      }

      id = R.id.root_ad_view;
      NativeAdView rootAdView = ViewBindings.findChildViewById(rootView, id);
      if (rootAdView == null) {
        break missingId;
      }

      // This cast sits between lookups and leaves id untouched; a root that is not a CardView
      // throws ClassCastException before the last three text views are checked.
      CardView rootNative = (CardView) rootView;

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The root is given twice, as rootView and as rootNative, so both fields refer to one
      // object.
      return new NativeAdOnboardingBinding((CardView) rootView, adRootView, buttonAd, buttonText,
          cardView, imageApp, imageAppHolder, imgInfo, mediaContent, rootAdView, rootNative,
          textDescription, textHeader, textView11);
    }
    // getResourceName maps the numeric id to its package-qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
