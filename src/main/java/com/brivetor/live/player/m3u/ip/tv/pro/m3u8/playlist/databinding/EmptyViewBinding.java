/*
 * Binds the empty_view layout to an add button, an icon and two text views. The root
 * ConstraintLayout is exposed both through getRoot and as linearLayout2. bind looks up four
 * children in order and throws on the first missing id. linearLayout2 needs no lookup because it
 * is the root itself.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddEmpty;

  @NonNull
  public final ImageView emptyContentIcon;

  @NonNull
  public final TextView emptyContentTxt;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView tvEmptyContentDesc;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddEmpty, @NonNull ImageView emptyContentIcon,
      @NonNull TextView emptyContentTxt, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView tvEmptyContentDesc) {
    this.rootView = rootView;
    this.btnAddEmpty = btnAddEmpty;
    this.emptyContentIcon = emptyContentIcon;
    this.emptyContentTxt = emptyContentTxt;
    this.linearLayout2 = linearLayout2;
    this.tvEmptyContentDesc = tvEmptyContentDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it below.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_empty;
      // The layout must declare this view as an AppCompatButton or a subclass, or the generic
      // lookup throws ClassCastException at this assignment.
      AppCompatButton btnAddEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmpty == null) {
        break missingId;
      }

      id = R.id.empty_content_icon;
      ImageView emptyContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentIcon == null) {
        break missingId;
      }

      id = R.id.empty_content_txt;
      TextView emptyContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentTxt == null) {
        break missingId;
      }

      // There is no lookup and no null check, because the root is reused. id still holds
      // empty_content_txt at this point, which does not matter because this step cannot leave the
      // block.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.tv_empty_content_desc;
      TextView tvEmptyContentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyContentDesc == null) {
        break missingId;
      }

      // rootView and linearLayout2 come from casts of the same object, so both fields hold one
      // ConstraintLayout.
      return new EmptyViewBinding((ConstraintLayout) rootView, btnAddEmpty, emptyContentIcon,
          emptyContentTxt, linearLayout2, tvEmptyContentDesc);
    }
    // Reached only from the three lookups before linearLayout2 or from the one after it;
    // linearLayout2 never causes this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
