/*
 * Holds typed references to the nine child views of R.layout.activity_sport under a
 * ConstraintLayout root, among them an EditText, several ImageViews and a PremiumButton. inflate
 * creates the view tree and hands its root to bind. bind looks up every child by id in declaration
 * order. It either returns a binding with all references set or throws, naming the first view it
 * could not find.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.view.PremiumButton;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for activity_sport (written by hand in the generated style).
 */
public final class ActivitySportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final PremiumButton imgPro;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgMicro;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes values in only after
   * each one has been checked against null.
   */
  private ActivitySportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFinish, @NonNull PremiumButton imgPro, @NonNull ImageView imgSearch, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout searchContainer, @NonNull ImageView btnBack, @NonNull ImageView imgMicro, @NonNull EditText etSearch, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.imgPro = imgPro;
    this.imgSearch = imgSearch;
    this.relativeLayout2 = relativeLayout2;
    this.searchContainer = searchContainer;
    this.btnBack = btnBack;
    this.imgMicro = imgMicro;
    this.etSearch = etSearch;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater generates no layout params for the root, so whoever adds it to
    // a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to create fitting layout params. The root is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, when a lookup returns null and breaks out, the
    // code after the block can turn that id into a resource name for the message. The lookups run
    // in field order: if btnFinish is present but imgPro is absent, the exception names
    // R.id.imgPro and no later view is checked.
    missingId: {
      id = R.id.btnFinish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.imgPro;
      // findChildViewById is generic, so the result is cast to PremiumButton at this assignment. A
      // view of another class under this id throws ClassCastException here instead of taking the
      // missing-view path.
      PremiumButton imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // findChildViewById searches within each direct child of the root, so both the container
      // views and views nested inside them are found at any depth.
      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imgMicro;
      ImageView imgMicro = ViewBindings.findChildViewById(rootView, id);
      if (imgMicro == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivitySportBinding((ConstraintLayout) rootView, btnFinish, imgPro, imgSearch, relativeLayout2, searchContainer, btnBack, imgMicro, etSearch, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
