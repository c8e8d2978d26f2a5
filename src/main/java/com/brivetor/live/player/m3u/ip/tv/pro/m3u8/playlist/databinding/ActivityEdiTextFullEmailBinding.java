/*
 * Connects a screen layout holding a back image, a selectable email text field and a send text
 * view to public final fields, so callers reach these views without their own lookups. The inflate
 * methods build the view tree and hand it to bind, and bind alone wraps a tree inflated elsewhere.
 * In both paths every child must be found before an instance exists.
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

public final class ActivityEdiTextFullEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBt;

  @NonNull
  public final EditTextSelectable editTextEmail;

  @NonNull
  public final TextView sendBt;

  /**
   * Private, so the only way to get an instance is through bind, after all three lookups succeed.
   */
  private ActivityEdiTextFullEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBt, @NonNull EditTextSelectable editTextEmail,
      @NonNull TextView sendBt) {
    this.rootView = rootView;
    this.backBt = backBt;
    this.editTextEmail = editTextEmail;
    this.sendBt = sendBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEdiTextFullEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEdiTextFullEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can supply layout params, and the view is added by
    // hand afterwards. With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edi_text_full_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEdiTextFullEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBt;
      ImageView backBt = ViewBindings.findChildViewById(rootView, id);
      if (backBt == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditTextSelectable editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.sendBt;
      TextView sendBt = ViewBindings.findChildViewById(rootView, id);
      if (sendBt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityEdiTextFullEmailBinding((ConstraintLayout) rootView, backBt, editTextEmail,
          sendBt);
    }
    // Only reached through a break, so id holds the first failed lookup. If only sendBt is absent,
    // the message ends with its resource name, in the form package:id/sendBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
