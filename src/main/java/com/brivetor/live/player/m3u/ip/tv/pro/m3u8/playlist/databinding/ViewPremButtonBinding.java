/*
 * Inflates the view_prem_button layout and binds its ConstraintLayout root along with an ImageView
 * and a TextView found inside it. The root is exposed twice, through getRoot and as btnPrem. bind
 * takes btnPrem from the root itself and looks up only the other two children by id.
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

public final class ViewPremButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView when built by bind; it is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout btnPrem;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textPrem;

  private ViewPremButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnPrem, @NonNull ImageView image, @NonNull TextView textPrem) {
    this.rootView = rootView;
    this.btnPrem = btnPrem;
    this.image = image;
    this.textPrem = textPrem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPremButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the button root, which it also stores as
    // btnPrem; passing true would hand bind the parent instead.
    View root = inflater.inflate(R.layout.view_prem_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPremButtonBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it needs no id and can never reach the
      // missing-view branch; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout btnPrem = (ConstraintLayout) rootView;

      id = R.id.image;
      // image is checked before text_prem, so when both are absent the message names image only.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_prem;
      TextView textPrem = ViewBindings.findChildViewById(rootView, id);
      if (textPrem == null) {
        break missingId;
      }

      // rootView and btnPrem are passed as the same object.
      return new ViewPremButtonBinding((ConstraintLayout) rootView, btnPrem, image, textPrem);
    }
    // id holds either image or text_prem here; btnPrem never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
