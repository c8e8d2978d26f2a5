/*
 * Binds the attention_dialog layout to its ConstraintLayout root and three required views: the
 * TextView dialogDescriptionTextView, the ImageView img_info and the TextView tv_got_it. bind
 * checks them in that order and throws on the first absent one, so the private constructor only
 * ever receives non-null views.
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

public final class AttentionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogDescriptionTextView;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView tvGotIt;

  /**
   * Called only from bind, after all three lookups have returned non-null views.
   */
  private AttentionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogDescriptionTextView, @NonNull ImageView imgInfo,
      @NonNull TextView tvGotIt) {
    this.rootView = rootView;
    this.dialogDescriptionTextView = dialogDescriptionTextView;
    this.imgInfo = imgInfo;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttentionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttentionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so inflate returns the layout root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.attention_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttentionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Failing lookups break out of this block; id keeps the last value assigned, which is the id
    // of the view that was not found.
    missingId: {
      id = R.id.dialogDescriptionTextView;
      TextView dialogDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      return new AttentionDialogBinding((ConstraintLayout) rootView, dialogDescriptionTextView,
          imgInfo, tvGotIt);
    }
    // For example, with img_info absent, id is R.id.img_info here, tv_got_it is never looked up,
    // and the exception message ends in id/img_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
