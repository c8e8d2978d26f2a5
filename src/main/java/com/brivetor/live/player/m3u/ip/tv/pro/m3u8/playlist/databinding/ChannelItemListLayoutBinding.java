/*
 * Wraps one inflated channel list item whose root is a CardView, and holds its box, favourite
 * checkbox, group label, image and title as final public fields. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and builds the object only when all five
 * exist. Otherwise it throws, naming the first id not found. Callers then read the fields instead
 * of searching the tree themselves.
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

public final class ChannelItemListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ChannelItemListLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout channelBox,
      @NonNull AppCompatCheckBox channelBtnfav, @NonNull TextView channelGroup,
      @NonNull ImageView channelImage, @NonNull TextView txtChannelTitle) {
    this.rootView = rootView;
    this.channelBox = channelBox;
    this.channelBtnfav = channelBtnfav;
    this.channelGroup = channelGroup;
    this.channelImage = channelImage;
    this.txtChannelTitle = txtChannelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build the root's layout params for that container,
    // while the false flag leaves attaching to the addView call below. Parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.channel_item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if channel_box and channel_btnfav are present but channel_group is absent, the
    // break leaves id at R.id.channel_group and the image and title are never searched. The
    // message then names that id in the form package:id/channel_group.
    missingId: {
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

      // The cast needs the layout root to be a CardView, else a ClassCastException is thrown here.
      return new ChannelItemListLayoutBinding((CardView) rootView, channelBox, channelBtnfav,
          channelGroup, channelImage, txtChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
