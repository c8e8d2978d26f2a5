/*
 * Holds typed references to the views of R.layout.item_event: five TextViews and an ImageView
 * under a LinearLayout root. inflate creates a new tree on each call and passes its root to bind.
 * bind finds each child by id in field order and returns a binding only when all six exist;
 * otherwise it throws, naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for item_event (written by hand in the generated style).
 */
public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView textTeam1;

  @NonNull
  public final TextView textTeam2;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView imgNotification;

  private ItemEventBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvDate, @NonNull TextView textTeam1, @NonNull TextView textTeam2, @NonNull TextView title, @NonNull ImageView imgNotification) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.textTeam1 = textTeam1;
    this.textTeam2 = textTeam2;
    this.title = title;
    this.imgNotification = imgNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; use the three-argument overload to
    // get params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. addView below
    // attaches it when asked, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    // If tvTime and tvDate exist but textTeam1 does not, id holds R.id.textTeam1 at the break.
    // getResourceName turns it into the resource's full name, and the NullPointerException carries
    // that name; textTeam2, title and imgNotification are not searched.
    missingId: {
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.textTeam1;
      TextView textTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (textTeam1 == null) {
        break missingId;
      }

      id = R.id.textTeam2;
      TextView textTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (textTeam2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs only after all six lookups succeed, so a
      // missing child is reported before a wrong root class is.
      return new ItemEventBinding((LinearLayout) rootView, tvTime, tvDate, textTeam1, textTeam2, title, imgNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
