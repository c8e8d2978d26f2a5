/*
 * Binds a layout with an OK text view, three dot views, a further view and a ViewPager2 to public
 * final fields. The inflate overloads create the tree and pass it to bind. bind finds six children
 * by id in order and throws, naming the first one absent. Otherwise it casts the root to
 * ConstraintLayout and builds the object.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonOk;

  /**
   * dot1 to dot3 and view6 are typed as plain View, so any view class under those ids passes the
   * lookup. Callers get no type-specific methods from them without a cast.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final View view6;

  @NonNull
  public final ViewPager2 wp;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonOk,
      @NonNull View dot1, @NonNull View dot2, @NonNull View dot3, @NonNull View view6,
      @NonNull ViewPager2 wp) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.view6 = view6;
    this.wp = wp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root, so its XML layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added after inflation, and a true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.wp;
      ViewPager2 wp = ViewBindings.findChildViewById(rootView, id);
      if (wp == null) {
        break missingId;
      }

      return new ActivityIntroBinding((ConstraintLayout) rootView, buttonOk, dot1, dot2, dot3, view6,
          wp);
    }
    // id holds the lookup that failed. With dot2 missing, the message ends in dot2's resource
    // name, and dot3, view6 and wp are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
