/*
 * Inflates activity_feed_back_menu and binds its views; bind is the only way a binding gets built.
 * bind looks up each id below the root in turn and throws on the first required view it cannot
 * find. btnFinish alone may be absent, and it is then null, so callers must check it.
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

public final class ActivityFeedBackMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Only some layout variants (activity_feed_back_menu) hold it. */
  @Nullable
  public final ImageView btnFinish;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFeedback;

  @NonNull
  public final TextView exceptionEmail;

  /**
   * Private, so every instance comes out of bind with the required views already checked.
   */
  private ActivityFeedBackMenuBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView btnFinish, @NonNull TextView buttonOk, @NonNull EditText editTextEmail, @NonNull EditText editTextFeedback, @NonNull TextView exceptionEmail) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.buttonOk = buttonOk;
    this.editTextEmail = editTextEmail;
    this.editTextFeedback = editTextFeedback;
    this.exceptionEmail = exceptionEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so inflate returns the layout's own root that bind needs rather
    // than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_feed_back_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFinish;
      // No null check follows, so a layout without btnFinish still binds.
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFeedback;
      EditText editTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      id = R.id.exception_email;
      TextView exceptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (exceptionEmail == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups have succeeded.
      return new ActivityFeedBackMenuBinding((ConstraintLayout) rootView, btnFinish, buttonOk, editTextEmail, editTextFeedback, exceptionEmail);
    }
    // Turns the last id tried, the missing one, into its full resource name for the message, e.g.
    // package:id/buttonOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
