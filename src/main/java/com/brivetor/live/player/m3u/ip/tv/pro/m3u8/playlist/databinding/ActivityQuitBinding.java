/*
 * Binds the activity_quit layout's six id'd views, including a Guideline and a NativeAdUnitView,
 * to final fields. It follows the same inflate-then-bind path: every id must be found beneath a
 * ConstraintLayout root, or bind throws a NullPointerException naming the first missing one.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordazo.supremo.supremo.units.native_ad.NativeAdUnitView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ActivityQuitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is bound like any other view; it must still be present under the guidLine id, or
   * bind fails.
   */
  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final ImageView imgQuit;

  @NonNull
  public final LinearLayoutCompat linearBtns;

  /**
   * NativeAdUnitView is looked up by id exactly like the platform widgets, and the cast happens at
   * the assignment in bind, so a different element class under nativeHolder raises
   * ClassCastException.
   */
  @NonNull
  public final NativeAdUnitView nativeHolder;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private ActivityQuitBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidLine,
      @NonNull ImageView imgQuit, @NonNull LinearLayoutCompat linearBtns,
      @NonNull NativeAdUnitView nativeHolder, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.guidLine = guidLine;
    this.imgQuit = imgQuit;
    this.linearBtns = linearBtns;
    this.nativeHolder = nativeHolder;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView does the attaching, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    missingId: {
      // Checked first, so a layout missing both guidLine and tv_yes reports guidLine.
      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.img_quit;
      ImageView imgQuit = ViewBindings.findChildViewById(rootView, id);
      if (imgQuit == null) {
        break missingId;
      }

      id = R.id.linear_btns;
      LinearLayoutCompat linearBtns = ViewBindings.findChildViewById(rootView, id);
      if (linearBtns == null) {
        break missingId;
      }

      id = R.id.nativeHolder;
      NativeAdUnitView nativeHolder = ViewBindings.findChildViewById(rootView, id);
      if (nativeHolder == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast is the final check.
      return new ActivityQuitBinding((ConstraintLayout) rootView, guidLine, imgQuit, linearBtns,
          nativeHolder, tvNo, tvYes);
    }
    // Resolves the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
