/*
 * Holds direct references to the views of item_feedback, a FrameLayout root with one TextView.
 * Both inflate overloads end in bind, which looks the text view up once by id and fails at once if
 * it is absent, so callers use textFeedback and getRoot() without further lookups.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textFeedback;

  private ItemFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView textFeedback) {
    this.rootView = rootView;
    this.textFeedback = textFeedback;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the layout parameters; the
    // view is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break keeps the failing id for the message below; e.g. without
    // text_feedback the exception names that id.
    missingId: {
      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout.
      return new ItemFeedbackBinding((FrameLayout) rootView, textFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
