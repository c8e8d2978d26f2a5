/*
 * Wraps an inflated layout with a LinearLayout root and three TextViews, txt_delete, txt_rename
 * and txt_share, exposed as final public fields. inflate produces the tree and bind resolves the
 * three ids in that order. It returns a binding only when all exist, and otherwise throws a
 * NullPointerException named after the first missing id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class DialogItemEditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtRename;

  @NonNull
  public final TextView txtShare;

  private DialogItemEditsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDelete,
      @NonNull TextView txtRename, @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.txtDelete = txtDelete;
    this.txtRename = txtRename;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemEditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemEditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the flag false sets up layout params only. addView performs the attach,
    // so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_item_edits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemEditsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: a layout lacking both txt_rename and txt_share reports only txt_rename, because the
    // search stops at the first null.
    missingId: {
      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_rename;
      TextView txtRename = ViewBindings.findChildViewById(rootView, id);
      if (txtRename == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogItemEditsBinding((LinearLayout) rootView, txtDelete, txtRename, txtShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
