/*
 * Binds the item_language row: a ConstraintLayout root with a title, a country flag image, a check
 * box and a view_clicked view. inflate passes the new tree to bind, which finds the four children
 * by id in a fixed order and throws on the first one missing; the resulting object only holds
 * references and keeps no other state.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind fills it by casting the root, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout parentConstraint;

  @NonNull
  public final TextView languageTitle;

  @NonNull
  public final ImageView imgCountryFlag;

  @NonNull
  public final CheckBox languageCheckBox;

  /**
   * Declared as plain View, so a view of any class carrying view_clicked satisfies the lookup.
   */
  @NonNull
  public final View viewClicked;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout parentConstraint, @NonNull TextView languageTitle, @NonNull ImageView imgCountryFlag, @NonNull CheckBox languageCheckBox, @NonNull View viewClicked) {
    this.rootView = rootView;
    this.parentConstraint = parentConstraint;
    this.languageTitle = languageTitle;
    this.imgCountryFlag = imgCountryFlag;
    this.languageCheckBox = languageCheckBox;
    this.viewClicked = viewClicked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent only provide layout parameters; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout parentConstraint = (ConstraintLayout) rootView;

      // Order decides what is reported: with language_title present but both img_country_flag and
      // view_clicked absent, id ends as img_country_flag and only that name reaches the exception.
      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.img_country_flag;
      ImageView imgCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.language_check_box;
      CheckBox languageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (languageCheckBox == null) {
        break missingId;
      }

      id = R.id.view_clicked;
      View viewClicked = ViewBindings.findChildViewById(rootView, id);
      if (viewClicked == null) {
        break missingId;
      }

      return new ItemLanguageBinding((ConstraintLayout) rootView, parentConstraint, languageTitle, imgCountryFlag, languageCheckBox, viewClicked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
