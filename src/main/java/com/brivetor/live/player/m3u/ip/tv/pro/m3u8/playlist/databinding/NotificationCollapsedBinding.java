/*
 * Turns the notification_collapsed layout into views and keeps its parts in final fields. bind
 * finds a banner image, a title and a description TextView, a LinearLayout with id root, and an
 * included control view. It hands the control view to NotificationsControlBinding.bind, so that
 * view's icon and time must exist too. Any view that is not found ends in a NullPointerException
 * naming its id.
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

public final class NotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * Nested binding for the included control view; the icon and time views are reached as
   * control.icon and control.time.
   */
  @NonNull
  public final NotificationsControlBinding control;

  @NonNull
  public final TextView eventDescriptionNotification;

  @NonNull
  public final TextView eventTitleNotification;

  /**
   * Child looked up by the id root, separate from rootView; getRoot returns rootView, not this
   * field.
   */
  @NonNull
  public final LinearLayout root;

  private NotificationCollapsedBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull NotificationsControlBinding control,
      @NonNull TextView eventDescriptionNotification, @NonNull TextView eventTitleNotification,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.banner = banner;
    this.control = control;
    this.eventDescriptionNotification = eventDescriptionNotification;
    this.eventTitleNotification = eventTitleNotification;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root itself, which bind needs; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapsedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.control;
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }
      // Runs before the title, description and root checks, so a missing icon or time inside
      // control throws from the nested bind first.
      NotificationsControlBinding binding_control = NotificationsControlBinding.bind(control);

      id = R.id.event_description_notification;
      TextView eventDescriptionNotification = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionNotification == null) {
        break missingId;
      }

      id = R.id.event_title_notification;
      TextView eventTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleNotification == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new NotificationCollapsedBinding((LinearLayout) rootView, banner, binding_control,
          eventDescriptionNotification, eventTitleNotification, root);
    }
    // Only a break gets here; the id name makes the failing layout entry easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
