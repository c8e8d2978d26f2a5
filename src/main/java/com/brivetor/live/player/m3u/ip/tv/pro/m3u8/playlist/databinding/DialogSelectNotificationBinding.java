/*
 * Binds the dialog_select_notification layout: an ad container frame, a cancel image button, a
 * header ConstraintLayout, a notifications RecyclerView and two text views under a
 * ConstraintLayout root. The inflate overloads end in bind, which resolves the six ids in order
 * and throws NullPointerException naming the first one that is absent. The binding only stores the
 * views. It does not fill the RecyclerView or put anything into the ad frame; that is left to
 * whoever holds the binding.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class DialogSelectNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Only located here; an adapter and a layout manager must be set elsewhere before it can show
   * any rows.
   */
  @NonNull
  public final RecyclerView notificationsRecycler;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerAd, @NonNull ImageButton btnCancel,
      @NonNull ConstraintLayout headerContainer, @NonNull RecyclerView notificationsRecycler,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnCancel = btnCancel;
    this.headerContainer = headerContainer;
    this.notificationsRecycler = notificationsRecycler;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent, even though
    // attaching happens later or not at all.
    View root = inflater.inflate(R.layout.dialog_select_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectNotificationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerAd;
      FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.header_container;
      // Later children such as tv_save and tv_title are still searched from rootView, so they are
      // found whether or not they sit inside this header.
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.notifications_recycler;
      // The declared type must match the layout; the lookup is generic, so a different view class
      // under this id fails with ClassCastException at this assignment rather than returning null.
      RecyclerView notificationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecycler == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so the constructor's @NonNull
      // parameters hold.
      return new DialogSelectNotificationBinding((ConstraintLayout) rootView, bannerAd, btnCancel,
          headerContainer, notificationsRecycler, tvSave, tvTitle);
    }
    // The id left from the last assignment is the one that failed; for example, a layout lacking
    // tv_save reports tv_save, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
