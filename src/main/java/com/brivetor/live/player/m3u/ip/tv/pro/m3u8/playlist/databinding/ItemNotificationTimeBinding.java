/*
 * Binds the item_notification_time layout, a ConstraintLayout root holding a SwitchCompat and a
 * title TextView. The fieldNotificationTime field is not looked up: bind assigns it the root view
 * itself, so it and getRoot return the same object. bind then finds switch_notification and title
 * in that order and throws naming the first one absent; inflate always ends in bind.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ItemNotificationTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fieldNotificationTime;

  @NonNull
  public final SwitchCompat switchNotification;

  @NonNull
  public final TextView title;

  private ItemNotificationTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fieldNotificationTime,
      @NonNull SwitchCompat switchNotification, @NonNull TextView title) {
    this.rootView = rootView;
    this.fieldNotificationTime = fieldNotificationTime;
    this.switchNotification = switchNotification;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the view to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_notification_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTimeBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // No lookup here: the root is cast and reused, so this step cannot break out, and a root
      // that is not a ConstraintLayout fails with ClassCastException before any child is searched.
      ConstraintLayout fieldNotificationTime = (ConstraintLayout) rootView;

      id = R.id.switch_notification;
      SwitchCompat switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and fieldNotificationTime receive the same instance.
      return new ItemNotificationTimeBinding((ConstraintLayout) rootView, fieldNotificationTime,
          switchNotification, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
