/*
 * Binds item_user_review: a LinearLayout root with two TextViews, tvName and tvReview. Both
 * inflate overloads go through bind, which finds tv_name and then tv_review by id and throws
 * naming the first one absent; the object keeps just these references.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for R.layout.item_user_review: one review card with the user's name over the text.
 */
public final class ItemUserReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReview;

  private ItemUserReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is done below and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order tv_name, tv_review: with both absent, the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout; another class throws ClassCastException.
      return new ItemUserReviewBinding((LinearLayout) rootView, tvName, tvReview);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
