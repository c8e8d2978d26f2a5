/*
 * Wraps one inflated channel list item whose root is a LinearLayout enclosing a CardView, and
 * holds that card plus the box, favourite checkbox, group label, image and title as final fields.
 * inflate hands the new tree to bind, which searches for the six children by id, card first, and
 * constructs the binding only when all are found. The first id that fails a lookup is turned into
 * its resource name and thrown in a NullPointerException. So a layout edit that drops or renames a
 * view fails at bind time rather than later.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ChannelItemListLayoutWithAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card is a child found by id, distinct from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout channelBox;

  @NonNull
  public final AppCompatCheckBox channelBtnfav;

  @NonNull
  public final TextView channelGroup;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView txtChannelTitle;

  private ChannelItemListLayoutWithAdBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout channelBox,
      @NonNull AppCompatCheckBox channelBtnfav, @NonNull TextView channelGroup,
      @NonNull ImageView channelImage, @NonNull TextView txtChannelTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.channelBox = channelBox;
    this.channelBtnfav = channelBtnfav;
    this.channelGroup = channelGroup;
    this.channelImage = channelImage;
    this.txtChannelTitle = txtChannelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemListLayoutWithAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemListLayoutWithAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; attaching, when asked for, happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_item_list_layout_with_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemListLayoutWithAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below and stop at the first null. So if cardView is missing, the
    // message names cardView even when later views are also absent.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.channel_box;
      LinearLayout channelBox = ViewBindings.findChildViewById(rootView, id);
      if (channelBox == null) {
        break missingId;
      }

      id = R.id.channel_btnfav;
      AppCompatCheckBox channelBtnfav = ViewBindings.findChildViewById(rootView, id);
      if (channelBtnfav == null) {
        break missingId;
      }

      id = R.id.channel_group;
      TextView channelGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelGroup == null) {
        break missingId;
      }

      id = R.id.channel_image;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.txtChannelTitle;
      TextView txtChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ChannelItemListLayoutWithAdBinding((LinearLayout) rootView, cardView, channelBox,
          channelBtnfav, channelGroup, channelImage, txtChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
