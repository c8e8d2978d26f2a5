/*
 * Holds typed references to one R.layout.iptv_file_item_layout row: a CheckBox, an ImageView and
 * four TextViews under a ConstraintLayout root. bind looks up the six children by id in order and
 * throws on the first missing one. itemContainer is taken from the root rather than by id. Each
 * inflate call builds a fresh row and returns bind on it, so every call yields a separate set of
 * views.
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

/**
 * Binds one R.layout.iptv_file_item_layout row (a playlist). itemContainer and getRoot() return
 * the same ConstraintLayout.
 */
public final class IptvFileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxItems;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvChannelsCount;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDate;

  private IptvFileItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxItems, @NonNull ImageView imgMenu,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView title,
      @NonNull TextView tvChannelsCount, @NonNull TextView tvCurrent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.checkBoxItems = checkBoxItems;
    this.imgMenu = imgMenu;
    this.itemContainer = itemContainer;
    this.title = title;
    this.tvChannelsCount = tvChannelsCount;
    this.tvCurrent = tvCurrent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IptvFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row gets no layout params from a list or container; callers that need
    // them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IptvFileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the row itself and not parent. The later
    // addView runs only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.iptv_file_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IptvFileItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break reports the first missing view. If tv_current
    // is absent, the message names R.id.tv_current and tv_date is never searched.
    missingId: {
      id = R.id.check_box_items;
      CheckBox checkBoxItems = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItems == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      // The root itself, which findChildViewById would not match.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // The root cast above happens after the first two checks. A root of another class with
      // check_box_items or img_menu missing gets the missing-view exception. Otherwise it fails
      // with ClassCastException before title is searched.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_channels_count;
      TextView tvChannelsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelsCount == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new IptvFileItemLayoutBinding((ConstraintLayout) rootView, checkBoxItems, imgMenu,
          itemContainer, title, tvChannelsCount, tvCurrent, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
