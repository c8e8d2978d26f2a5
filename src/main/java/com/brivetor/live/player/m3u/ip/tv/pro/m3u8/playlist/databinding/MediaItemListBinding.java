/*
 * Wraps one inflated media row whose root is a ConstraintLayout, giving final typed references to
 * its check box, image, title, date and duration views. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks each required child up by id in a fixed order and either
 * returns a fully filled binding or throws a NullPointerException naming the first absent id. So a
 * caller that gets a binding back never needs to null-check its fields, and the references never
 * change afterwards.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class MediaItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxItems;

  @NonNull
  public final ImageView imgMedia;

  /**
   * Not a separate child: bind casts the root itself into this field, so it and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout mediaContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  private MediaItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxItems, @NonNull ImageView imgMedia,
      @NonNull ConstraintLayout mediaContainer, @NonNull TextView title,
      @NonNull TextView tvDate, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.checkBoxItems = checkBoxItems;
    this.imgMedia = imgMedia;
    this.mediaContainer = mediaContainer;
    this.title = title;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params but returns the
    // inflated root rather than parent, which bind must receive; attaching happens after through
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.media_item_list_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view; if
    // img_media and title are both absent, the message names img_media because it is checked
    // first.
    missingId: {
      id = R.id.check_box_items;
      CheckBox checkBoxItems = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItems == null) {
        break missingId;
      }

      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      // The cast runs before the title, tv_date and tv_duration lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before those ids are checked.
      ConstraintLayout mediaContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new MediaItemListBinding((ConstraintLayout) rootView, checkBoxItems, imgMedia,
          mediaContainer, title, tvDate, tvDuration);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
