/*
 * Binds the dialog_tutorial layout to a close image button and a GifImageView under a
 * ConstraintLayout root. inflate builds the view tree, and bind pulls out the two children,
 * throwing if either id is absent.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgClose;

  @NonNull
  public final GifImageView imgTutorial;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private DialogTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgClose, @NonNull GifImageView imgTutorial) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgTutorial = imgTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when attachToParent
    // is true, and it must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutorialBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_tutorial;
      // img_tutorial must be a GifImageView or a subclass in the layout; the generic lookup is
      // cast at this assignment, so a plain ImageView there throws ClassCastException.
      GifImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      // Fails with ClassCastException if the dialog's top view is not a ConstraintLayout.
      return new DialogTutorialBinding((ConstraintLayout) rootView, imgClose, imgTutorial);
    }
    // If img_close is missing, id is still R.id.img_close here and img_tutorial is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
