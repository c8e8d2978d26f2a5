/*
 * Gives a feedback screen typed access to seventeen child views of its layout, plus the root.
 * These include two text fields, a RecyclerView, several text labels, images and nested
 * ConstraintLayout blocks. inflate builds the layout and passes it to bind, and bind can also take
 * a root inflated elsewhere. bind resolves the seventeen ids one after another, stops at the first
 * one it cannot find and throws, so an instance only ever exists with every field set.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ActivityFeedback2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonOk;

  /**
   * Declared as AppCompatEditText, while editTextFeedback below is a plain EditText; each field's
   * type is what bind casts the found view to.
   */
  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final EditText editTextFeedback;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView; hintsBlock and topLayout
   * are likewise nested containers.
   */
  @NonNull
  public final ConstraintLayout exceptionEmail;

  @NonNull
  public final AppCompatImageView feedbackImg;

  @NonNull
  public final AppCompatTextView feedbackTitle;

  @NonNull
  public final ConstraintLayout hintsBlock;

  @NonNull
  public final ImageView icBtnBack2;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgException;

  @NonNull
  public final RecyclerView recyclerComplain;

  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvPleaseDescribe;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Takes the views in the same order as the lookups in bind. Being private, it is only called
   * after all of them were found.
   */
  private ActivityFeedback2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonOk, @NonNull AppCompatEditText editTextEmail,
      @NonNull EditText editTextFeedback, @NonNull ConstraintLayout exceptionEmail,
      @NonNull AppCompatImageView feedbackImg, @NonNull AppCompatTextView feedbackTitle,
      @NonNull ConstraintLayout hintsBlock, @NonNull ImageView icBtnBack2,
      @NonNull ImageView imgClear, @NonNull ImageView imgException,
      @NonNull RecyclerView recyclerComplain, @NonNull AppCompatTextView textHeader,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvEmail,
      @NonNull TextView tvIncorrect, @NonNull TextView tvPleaseDescribe,
      @NonNull TextView tvSuggestion) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.editTextEmail = editTextEmail;
    this.editTextFeedback = editTextFeedback;
    this.exceptionEmail = exceptionEmail;
    this.feedbackImg = feedbackImg;
    this.feedbackTitle = feedbackTitle;
    this.hintsBlock = hintsBlock;
    this.icBtnBack2 = icBtnBack2;
    this.imgClear = imgClear;
    this.imgException = imgException;
    this.recyclerComplain = recyclerComplain;
    this.textHeader = textHeader;
    this.topLayout = topLayout;
    this.tvEmail = tvEmail;
    this.tvIncorrect = tvIncorrect;
    this.tvPleaseDescribe = tvPleaseDescribe;
    this.tvSuggestion = tvSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked. Passing true with a null
    // parent makes addView throw a NullPointerException, and if bind fails afterwards the root
    // remains attached.
    View root = inflater.inflate(R.layout.activity_feedback2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedback2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order starting with buttonOk, and the first null breaks out, so
      // later ids are not checked once one is missing.
      id = R.id.buttonOk;
      // The generic lookup is cast to AppCompatTextView at this assignment. A view of another
      // class under this id causes a ClassCastException instead of the missing-view error.
      AppCompatTextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      AppCompatEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextFeedback;
      EditText editTextFeedback = ViewBindings.findChildViewById(rootView, id);
      if (editTextFeedback == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields, so R.id.exception_email fills exceptionEmail.
      id = R.id.exception_email;
      ConstraintLayout exceptionEmail = ViewBindings.findChildViewById(rootView, id);
      if (exceptionEmail == null) {
        break missingId;
      }

      id = R.id.feedback_img;
      AppCompatImageView feedbackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImg == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      AppCompatTextView feedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.hints_block;
      ConstraintLayout hintsBlock = ViewBindings.findChildViewById(rootView, id);
      if (hintsBlock == null) {
        break missingId;
      }

      id = R.id.ic_btn_back2;
      ImageView icBtnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (icBtnBack2 == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_exception;
      ImageView imgException = ViewBindings.findChildViewById(rootView, id);
      if (imgException == null) {
        break missingId;
      }

      id = R.id.recycler_complain;
      // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
      RecyclerView recyclerComplain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComplain == null) {
        break missingId;
      }

      id = R.id.text_header;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_incorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_please_describe;
      TextView tvPleaseDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseDescribe == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView tvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestion == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child was found. A root of another
      // type therefore passes all lookups and then fails here with a ClassCastException.
      return new ActivityFeedback2Binding((ConstraintLayout) rootView, buttonOk, editTextEmail,
          editTextFeedback, exceptionEmail, feedbackImg, feedbackTitle, hintsBlock, icBtnBack2,
          imgClear, imgException, recyclerComplain, textHeader, topLayout, tvEmail, tvIncorrect,
          tvPleaseDescribe, tvSuggestion);
    }
    // Reached only via break, so id names the failed lookup. For example, with tv_incorrect absent
    // but all earlier views present, the message ends with a resource name ending in
    // id/tv_incorrect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
