/*
 * Ties the dialog_permission layout to typed fields: two text buttons, a title, a subtitle and two
 * divider views under a ConstraintLayout root. Callers can use either inflate overload, both of
 * which end in bind, or pass an already inflated view straight to bind. bind resolves the six
 * children in a fixed order and throws on the first id it cannot find. So an instance that is
 * actually built holds every child.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Holds only references; the views stay owned by the hierarchy under rootView, and nothing here
 * adds listeners or keeps state.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAllowDivider;

  @NonNull
  public final View viewCancelDivider;

  /**
   * Private so instances come only from bind, which has already checked each argument against
   * null.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAllow,
      @NonNull TextView btnCancel, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull View viewAllowDivider, @NonNull View viewCancelDivider) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewAllowDivider = viewAllowDivider;
    this.viewCancelDivider = viewCancelDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container until someone adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // for the root from it, while attaching happens separately below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_allow;
      // Example: if btn_allow is found but btn_cancel is not, id holds R.id.btn_cancel at the
      // break, and the exception names that entry.
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_allow_divider;
      View viewAllowDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAllowDivider == null) {
        break missingId;
      }

      id = R.id.view_cancel_divider;
      View viewCancelDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelDivider == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // raises ClassCastException here even after all six lookups succeed.
      return new DialogPermissionBinding((ConstraintLayout) rootView, btnAllow, btnCancel,
          tvSubtitle, tvTitle, viewAllowDivider, viewCancelDivider);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
