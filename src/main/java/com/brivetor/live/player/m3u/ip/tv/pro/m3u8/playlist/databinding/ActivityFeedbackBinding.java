/*
 * Holds the views of a feedback layout: two text fields, five hint labels inside a RelativeLayout
 * block, an image, a title text, an OK text view, and an included section wrapped in its own
 * LayoutTitleBinding. inflate creates the tree and hands it to bind. bind looks up each id in
 * turn, binds the included section through LayoutTitleBinding.bind, and only then constructs the
 * object.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final ImageView feedbackImg;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final TextView hint3;

  @NonNull
  public final TextView hint4;

  @NonNull
  public final TextView hint5;

  @NonNull
  public final RelativeLayout hintsBlock;

  /**
   * Unlike the other fields this is a binding object, not a view, so the included section's views
   * are reached through that binding.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  /**
   * Private; bind is the only place an instance is built.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonOk,
      @NonNull EditText editText1, @NonNull EditText editText2, @NonNull ImageView feedbackImg,
      @NonNull TextView feedbackTitle, @NonNull TextView hint1, @NonNull TextView hint2,
      @NonNull TextView hint3, @NonNull TextView hint4, @NonNull TextView hint5,
      @NonNull RelativeLayout hintsBlock, @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.feedbackImg = feedbackImg;
    this.feedbackTitle = feedbackTitle;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.hint3 = hint3;
    this.hint4 = hint4;
    this.hint5 = hint5;
    this.hintsBlock = hintsBlock;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With attachToParent true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      ImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      // The hints are fetched one by one as hint_1 to hint_5 and stored in separate fields rather
      // than a list. Adding a sixth needs a new field, a constructor parameter and a lookup.
      id = R.id.hint_1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.hint_3;
      TextView hint3 = ViewBindings.findChildViewById(rootView, id);
      if (hint3 == null) {
        break missingId;
      }

      id = R.id.hint_4;
      TextView hint4 = ViewBindings.findChildViewById(rootView, id);
      if (hint4 == null) {
        break missingId;
      }

      id = R.id.hint_5;
      TextView hint5 = ViewBindings.findChildViewById(rootView, id);
      if (hint5 == null) {
        break missingId;
      }

      id = R.id.hints_block;
      RelativeLayout hintsBlock = ViewBindings.findChildViewById(rootView, id);
      if (hintsBlock == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Fetched as a plain View because its contents are bound by a second binding class rather
      // than kept here.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after titleLayout was found. Anything LayoutTitleBinding.bind throws for a
      // problem inside the included section leaves this method without reaching the missing-id
      // message below.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, buttonOk, editText1, editText2,
          feedbackImg, feedbackTitle, hint1, hint2, hint3, hint4, hint5, hintsBlock,
          binding_titleLayout);
    }
    // id holds the last id assigned before the break. For example, with hint_3 absent the message
    // names hint_3 even if hint_4 and hint_5 are also absent, since they are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
