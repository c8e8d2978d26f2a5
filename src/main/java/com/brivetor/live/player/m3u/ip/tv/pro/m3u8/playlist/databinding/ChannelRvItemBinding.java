/*
 * Wraps one inflated channel row whose root is a ConstraintLayout, holding a selection checkbox, a
 * favourite image and two text views as final fields. bind treats the root itself as
 * channelContainer instead of searching for it. It then looks up the four children by id and
 * builds the binding only if every one is found, naming the first missing id in a
 * NullPointerException. Both inflate overloads funnel into bind.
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

public final class ChannelRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root cast to ConstraintLayout for
   * both.
   */
  @NonNull
  public final ConstraintLayout channelContainer;

  @NonNull
  public final CheckBox checkBoxItems;

  @NonNull
  public final ImageView imgChannelFavourite;

  @NonNull
  public final TextView tvChannelTitle;

  @NonNull
  public final TextView tvCurrent;

  private ChannelRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout channelContainer, @NonNull CheckBox checkBoxItems,
      @NonNull ImageView imgChannelFavourite, @NonNull TextView tvChannelTitle,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.channelContainer = channelContainer;
    this.checkBoxItems = checkBoxItems;
    this.imgChannelFavourite = imgChannelFavourite;
    this.tvChannelTitle = tvChannelTitle;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching is left to
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.channel_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelRvItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    ConstraintLayout channelContainer = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before a missing child could be reported.
    int id;
    missingId: {
      id = R.id.check_box_items;
      CheckBox checkBoxItems = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItems == null) {
        break missingId;
      }

      id = R.id.img_channel_favourite;
      ImageView imgChannelFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelFavourite == null) {
        break missingId;
      }

      id = R.id.tv_channel_title;
      TextView tvChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTitle == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, so every field of the new binding
      // is set.
      return new ChannelRvItemBinding((ConstraintLayout) rootView, channelContainer, checkBoxItems,
          imgChannelFavourite, tvChannelTitle, tvCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
