/*
 * Binds the channel_item_grid_layout layout, whose CardView root holds the ImageView channel_image
 * and the TextView txtChannelTitle; bind resolves them in that order, throws with the first absent
 * id's resource name, and otherwise builds the binding through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ChannelItemGridLayoutBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card without a cast by callers.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView channelImage;

  @NonNull
  public final TextView txtChannelTitle;

  private ChannelItemGridLayoutBinding(@NonNull CardView rootView,
      @NonNull ImageView channelImage, @NonNull TextView txtChannelTitle) {
    this.rootView = rootView;
    this.channelImage = channelImage;
    this.txtChannelTitle = txtChannelTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the card layout params suited to that
    // parent while still returning the card itself to bind.
    View root = inflater.inflate(R.layout.channel_item_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.channel_image;
      ImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      // Looked up only after channel_image was found, so a layout missing both ids reports
      // channel_image.
      id = R.id.txtChannelTitle;
      TextView txtChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelTitle == null) {
        break missingId;
      }

      // The CardView cast means bind only accepts a root of that type.
      return new ChannelItemGridLayoutBinding((CardView) rootView, channelImage, txtChannelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
