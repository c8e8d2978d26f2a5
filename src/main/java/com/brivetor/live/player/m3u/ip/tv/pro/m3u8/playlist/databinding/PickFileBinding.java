/*
 * Turns the pick_file layout into views and holds its parts. bind treats the root ConstraintLayout
 * as the dialog container and looks up a Guideline and two TextViews below it by id. inflate
 * builds the views and always ends in bind. If one of the three lookups fails, bind throws a
 * NullPointerException naming that id.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class PickFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final TextView tvAddAFile;

  @NonNull
  public final TextView tvAddALink;

  private PickFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogContainer, @NonNull Guideline guidLine,
      @NonNull TextView tvAddAFile, @NonNull TextView tvAddALink) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.guidLine = guidLine;
    this.tvAddAFile = tvAddAFile;
    this.tvAddALink = tvAddALink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the caller is left to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.pick_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout dialogContainer = (ConstraintLayout) rootView;

      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.tv_add_a_file;
      TextView tvAddAFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAFile == null) {
        break missingId;
      }

      id = R.id.tv_add_a_link;
      TextView tvAddALink = ViewBindings.findChildViewById(rootView, id);
      if (tvAddALink == null) {
        break missingId;
      }

      return new PickFileBinding((ConstraintLayout) rootView, dialogContainer, guidLine,
          tvAddAFile, tvAddALink);
    }
    // Reached only after a break, with id set to the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
