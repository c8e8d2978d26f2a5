/*
 * Inflates the tutorial_dialog layout and keeps typed references to its ConstraintLayout root and
 * twelve children: three ImageViews, eight TextViews and one ImageButton. Each inflate overload
 * hands the new root to bind. bind looks up the children in a fixed order and either returns a
 * complete binding or throws NullPointerException naming the first id it cannot find. Only these
 * final references are stored.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class TutorialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addLinkImageView;

  /**
   * Typed as a TextView despite the Btn suffix, so only TextView and View methods, such as
   * setOnClickListener, are available on it.
   */
  @NonNull
  public final TextView browserSearchBtn;

  /**
   * The only ImageButton in the binding; assigning a view of another class under this id fails
   * during bind.
   */
  @NonNull
  public final ImageButton closeTutorialBtn;

  @NonNull
  public final TextView enjoyIptvTextView;

  @NonNull
  public final TextView firstPointTextView;

  @NonNull
  public final TextView fivePointTextView;

  @NonNull
  public final TextView fourthPointTextView;

  @NonNull
  public final ImageView freeIptvImageView;

  @NonNull
  public final TextView howToAddTextView;

  @NonNull
  public final ImageView playlistsImageView;

  @NonNull
  public final TextView secondPointTextView;

  @NonNull
  public final TextView thirdPointTextView;

  /**
   * Private, so an instance is obtained only through bind or the inflate methods that call it. By
   * that point every argument has been checked for null.
   */
  private TutorialDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addLinkImageView, @NonNull TextView browserSearchBtn,
      @NonNull ImageButton closeTutorialBtn, @NonNull TextView enjoyIptvTextView,
      @NonNull TextView firstPointTextView, @NonNull TextView fivePointTextView,
      @NonNull TextView fourthPointTextView, @NonNull ImageView freeIptvImageView,
      @NonNull TextView howToAddTextView, @NonNull ImageView playlistsImageView,
      @NonNull TextView secondPointTextView, @NonNull TextView thirdPointTextView) {
    this.rootView = rootView;
    this.addLinkImageView = addLinkImageView;
    this.browserSearchBtn = browserSearchBtn;
    this.closeTutorialBtn = closeTutorialBtn;
    this.enjoyIptvTextView = enjoyIptvTextView;
    this.firstPointTextView = firstPointTextView;
    this.fivePointTextView = fivePointTextView;
    this.fourthPointTextView = fourthPointTextView;
    this.freeIptvImageView = freeIptvImageView;
    this.howToAddTextView = howToAddTextView;
    this.playlistsImageView = playlistsImageView;
    this.secondPointTextView = secondPointTextView;
    this.thirdPointTextView = thirdPointTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from the XML are not resolved until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the dialog root itself. Attaching happens
    // separately below, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.tutorial_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout whose descendants contain all twelve ids.
   * Otherwise bind throws NullPointerException for a missing id, or ClassCastException for a wrong
   * class.
   */
  @NonNull
  public static TutorialDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in the order written, so if closeTutorialBtn and thirdPointTextView are both
      // absent, the message names closeTutorialBtn, which is checked third.
      id = R.id.addLinkImageView;
      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id.
      ImageView addLinkImageView = ViewBindings.findChildViewById(rootView, id);
      if (addLinkImageView == null) {
        break missingId;
      }

      id = R.id.browserSearchBtn;
      TextView browserSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (browserSearchBtn == null) {
        break missingId;
      }

      id = R.id.closeTutorialBtn;
      // A descendant that has this id but is not an ImageButton throws ClassCastException at this
      // assignment instead of taking the break.
      ImageButton closeTutorialBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeTutorialBtn == null) {
        break missingId;
      }

      id = R.id.enjoyIptvTextView;
      TextView enjoyIptvTextView = ViewBindings.findChildViewById(rootView, id);
      if (enjoyIptvTextView == null) {
        break missingId;
      }

      id = R.id.firstPointTextView;
      TextView firstPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstPointTextView == null) {
        break missingId;
      }

      id = R.id.fivePointTextView;
      TextView fivePointTextView = ViewBindings.findChildViewById(rootView, id);
      if (fivePointTextView == null) {
        break missingId;
      }

      id = R.id.fourthPointTextView;
      TextView fourthPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthPointTextView == null) {
        break missingId;
      }

      id = R.id.freeIptvImageView;
      ImageView freeIptvImageView = ViewBindings.findChildViewById(rootView, id);
      if (freeIptvImageView == null) {
        break missingId;
      }

      id = R.id.howToAddTextView;
      TextView howToAddTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToAddTextView == null) {
        break missingId;
      }

      id = R.id.playlistsImageView;
      ImageView playlistsImageView = ViewBindings.findChildViewById(rootView, id);
      if (playlistsImageView == null) {
        break missingId;
      }

      id = R.id.secondPointTextView;
      TextView secondPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondPointTextView == null) {
        break missingId;
      }

      id = R.id.thirdPointTextView;
      TextView thirdPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdPointTextView == null) {
        break missingId;
      }

      // All twelve locals are non-null here; the cast is the last point where bind can still fail.
      return new TutorialDialogBinding((ConstraintLayout) rootView, addLinkImageView,
          browserSearchBtn, closeTutorialBtn, enjoyIptvTextView, firstPointTextView,
          fivePointTextView, fourthPointTextView, freeIptvImageView, howToAddTextView,
          playlistsImageView, secondPointTextView, thirdPointTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
