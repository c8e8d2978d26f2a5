/*
 * Turns the native_ad_small layout into a view tree and holds its parts. The inflate methods build
 * the views, and bind looks up ten child views by id, reuses the root CardView as an eleventh, and
 * stores them in public final fields. Both inflate overloads end in bind, so each instance comes
 * from bind. bind either finds every view or throws a NullPointerException naming the first id it
 * could not find. After construction the fields never change, and callers read them to fill in the
 * ad's header, description, icon, media and button.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class NativeAdSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout adRootView4;

  @NonNull
  public final View buttonAd;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageApp;

  @NonNull
  public final MediaView mediaContent;

  @NonNull
  public final NativeAdView rootAdView;

  /**
   * Not a separate view: bind casts the root itself into this field, so rootNative == rootView
   * always holds.
   */
  @NonNull
  public final CardView rootNative;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textView114;

  /**
   * Private, so the only way in is bind, which passes views it has already checked for null.
   */
  private NativeAdSmallBinding(@NonNull CardView rootView, @NonNull ConstraintLayout adRootView4,
      @NonNull View buttonAd, @NonNull TextView buttonText, @NonNull CardView cardView,
      @NonNull ImageView imageApp, @NonNull MediaView mediaContent,
      @NonNull NativeAdView rootAdView, @NonNull CardView rootNative,
      @NonNull TextView textDescription, @NonNull TextView textHeader,
      @NonNull TextView textView114) {
    this.rootView = rootView;
    this.adRootView4 = adRootView4;
    this.buttonAd = buttonAd;
    this.buttonText = buttonText;
    this.cardView = cardView;
    this.imageApp = imageApp;
    this.mediaContent = mediaContent;
    this.rootAdView = rootAdView;
    this.rootNative = rootNative;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
    this.textView114 = textView114;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true the inflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.native_ad_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_root_view4;
      // findChildViewById searches the views beneath rootView and yields null when none has this
      // id.
      ConstraintLayout adRootView4 = ViewBindings.findChildViewById(rootView, id);
      if (adRootView4 == null) {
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

      // No lookup for this one: the root is the rootNative view. The cast throws
      // ClassCastException if the layout's root is not a CardView.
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

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      return new NativeAdSmallBinding((CardView) rootView, adRootView4, buttonAd, buttonText,
          cardView, imageApp, mediaContent, rootAdView, rootNative, textDescription, textHeader,
          textView114);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
