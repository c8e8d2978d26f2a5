/*
 * Gives typed access to the item_info_button layout: a FrameLayout root holding the tvTitle
 * TextView. inflate builds the view tree and hands it to bind, which resolves tvTitle by id and
 * throws with the resource name if it is missing.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ItemInfoButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemInfoButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout parameters here; attaching happens on the next
    // line, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoButtonBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is tv_title, so any failure message from this block names that id.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout throws ClassCastException here.
      return new ItemInfoButtonBinding((FrameLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
