/*
 * Wraps an inflated layout whose ConstraintLayout root contains three TextViews and an ImageView,
 * each held as a final public field. bind resolves buy_btn, img_exceeded, textView9 and tv_later
 * by id in that order. It returns a binding only if all are found, and otherwise throws a
 * NullPointerException carrying the first missing name. The inflate overloads create the tree and
 * route it through bind.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class DialogExceededNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final ImageView imgExceeded;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvLater;

  private DialogExceededNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyBtn, @NonNull ImageView imgExceeded, @NonNull TextView textView9,
      @NonNull TextView tvLater) {
    this.rootView = rootView;
    this.buyBtn = buyBtn;
    this.imgExceeded = imgExceeded;
    this.textView9 = textView9;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExceededNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExceededNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; with attachToParent true, a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_exceeded_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExceededNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: if the first three lookups succeed and tv_later is absent, the message names
      // tv_later, and no binding is built even though three views exist.
      id = R.id.buy_btn;
      TextView buyBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.img_exceeded;
      ImageView imgExceeded = ViewBindings.findChildViewById(rootView, id);
      if (imgExceeded == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // The root cast requires the layout to have a ConstraintLayout root.
      return new DialogExceededNotificationBinding((ConstraintLayout) rootView, buyBtn, imgExceeded,
          textView9, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
