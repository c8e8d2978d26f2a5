/*
 * Wraps an inflated layout whose ConstraintLayout root holds three TextViews and a LinearLayout,
 * exposing each as a final public field. inflate creates the tree and hands it to bind, which
 * finds btnCancel, btnDelete, btns_linear and tvRename in that order. It builds the binding only
 * when all four are present; the first absent id ends the search and is reported by resource name
 * in a NullPointerException.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class DialogDeleteSelectedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout btnsLinear;

  @NonNull
  public final TextView tvRename;

  private DialogDeleteSelectedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDelete, @NonNull LinearLayout btnsLinear,
      @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnsLinear = btnsLinear;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSelectedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSelectedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, addView attaches the root afterwards,
    // so parent must not be null then.
    View root = inflater.inflate(R.layout.dialog_delete_selected_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSelectedFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // If btnCancel and btnDelete are found but this lookup fails, id stays at R.id.btns_linear
      // and tvRename is never searched.
      id = R.id.btns_linear;
      LinearLayout btnsLinear = ViewBindings.findChildViewById(rootView, id);
      if (btnsLinear == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // Constructing only here keeps the rule that no public field of the binding is null.
      return new DialogDeleteSelectedFilesBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          btnsLinear, tvRename);
    }
    // getResourceName yields the full package:type/name form, so the message reads like "Missing
    // required view with ID: package:id/btns_linear".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
