/*
 * Same role as the collapsed notification binding, but for the notification_expanded layout.
 * inflate builds the tree, bind finds banner, control, description, title and root under it and
 * stores them. The control view is bound again through NotificationsControlBinding.bind, so the
 * nested icon and time views are required as well. A missing view makes bind throw a
 * NullPointerException carrying the resource name of that id.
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

public final class NotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * Wraps the included control view; its own fields hold the icon and time.
   */
  @NonNull
  public final NotificationsControlBinding control;

  @NonNull
  public final TextView eventDescriptionNotification;

  @NonNull
  public final TextView eventTitleNotification;

  /**
   * A LinearLayout found by the id root below the top view, distinct from what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private NotificationExpandedBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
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
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; layout params come from no parent until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedBinding bind(@NonNull View rootView) {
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
      // Throws its own NullPointerException for a missing icon or time before the remaining
      // lookups run.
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

      return new NotificationExpandedBinding((LinearLayout) rootView, banner, binding_control,
          eventDescriptionNotification, eventTitleNotification, root);
    }
    // The catch-all exit of the labelled block, reached only by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
