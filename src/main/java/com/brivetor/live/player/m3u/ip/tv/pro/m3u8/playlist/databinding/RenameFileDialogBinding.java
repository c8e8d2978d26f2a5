/*
 * Binds rename_file_dialog. The inflate methods build the view tree and pass its root to bind,
 * which looks up six children by id. If one is missing, bind throws using that id's resource name;
 * otherwise it returns a binding whose fields are all non-null.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class RenameFileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etRenameFile;

  @NonNull
  public final ImageView imgClear;

  /**
   * Typed as plain View, so callers must cast it before using any layout-specific methods.
   */
  @NonNull
  public final View renameInputLayout;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvRename;

  /**
   * Private and called only from bind, after every lookup has succeeded.
   */
  private RenameFileDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull EditText etRenameFile, @NonNull ImageView imgClear,
      @NonNull View renameInputLayout, @NonNull TextView tvAccept, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.etRenameFile = etRenameFile;
    this.imgClear = imgClear;
    this.renameInputLayout = renameInputLayout;
    this.tvAccept = tvAccept;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only supplies layout params. Attaching happens in the branch below.
    View root = inflater.inflate(R.layout.rename_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameFileDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // The lookups run btnCancel, et_rename_file, img_clear, rename_input_layout, tv_accept,
    // tvRename. If img_clear and tv_accept are both missing, img_clear is reported.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_rename_file;
      EditText etRenameFile = ViewBindings.findChildViewById(rootView, id);
      if (etRenameFile == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // Assigned to a plain View, so any view class under this id is accepted. The other five
      // results are checked against their declared widget types by the cast at assignment, which
      // throws ClassCastException on a mismatch.
      id = R.id.rename_input_layout;
      View renameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_accept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      return new RenameFileDialogBinding((ConstraintLayout) rootView, btnCancel, etRenameFile,
          imgClear, renameInputLayout, tvAccept, tvRename);
    }
    // Turns the missing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
