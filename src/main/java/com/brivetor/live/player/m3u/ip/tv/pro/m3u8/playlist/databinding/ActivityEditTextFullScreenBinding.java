/*
 * Holds typed references to the back image, the selectable feedback text field and the send text
 * view of a full-screen text entry layout. Each inflate overload builds the tree and funnels into
 * bind, which is also the entry point for a tree inflated elsewhere. bind checks the children in a
 * fixed order and builds the object only when none is missing.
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
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.custom.EditTextSelectable;

public final class ActivityEditTextFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final EditTextSelectable editTextFeedback;

  @NonNull
  public final TextView sendBt;

  private ActivityEditTextFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull EditTextSelectable editTextFeedback,
      @NonNull TextView sendBt) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.editTextFeedback = editTextFeedback;
    this.sendBt = sendBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTextFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no layout params to give the root, so the root's layout
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTextFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so the root is added only after
    // inflation. A true flag with a null parent throws a NullPointerException at addView, and if
    // bind then throws, the root stays added to parent.
    View root = inflater.inflate(R.layout.activity_edit_text_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTextFullScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.editTextFeedback;
      // The assignment casts the found view to EditTextSelectable, so a view of another class
      // under this id throws a ClassCastException rather than being reported as missing.
      EditTextSelectable editTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      id = R.id.sendBt;
      TextView sendBt = ViewBindings.findChildViewById(rootView, id);
      if (sendBt == null) {
        break missingId;
      }

      return new ActivityEditTextFullScreenBinding((ConstraintLayout) rootView, backBt,
          editTextFeedback, sendBt);
    }
    // id still holds the lookup that broke out, so the exception names the first missing view in
    // the order backBt, editTextFeedback, sendBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
