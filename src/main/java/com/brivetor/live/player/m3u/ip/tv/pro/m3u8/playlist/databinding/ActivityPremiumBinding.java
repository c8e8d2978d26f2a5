/*
 * Binds the views of the activity_premium layout to typed fields. inflate builds the layout from
 * its resource and passes the root to bind. bind looks up each required id in turn and, at the
 * first absent one, throws a NullPointerException that names it; otherwise it builds the binding
 * with every field set. The root must be a ConstraintLayout and is reachable only through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.view.TitlePremView;

/**
 * Instances come only from bind, so every field is non-null once the binding exists.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPayOnce;

  @NonNull
  public final TextView choosePlanSubTitle;

  @NonNull
  public final TextView choosePlanTitle;

  @NonNull
  public final ImageView close;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gradView;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TitlePremView lifeAccess;

  @NonNull
  public final TitlePremView monthAccess;

  @NonNull
  public final TextView tvBestBadge;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TitlePremView weekAccess;

  /**
   * Private, so bind is the only caller, and it passes arguments that have each passed a null
   * check.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPayOnce, @NonNull TextView choosePlanSubTitle,
      @NonNull TextView choosePlanTitle, @NonNull ImageView close, @NonNull View gradView,
      @NonNull Guideline guideline8, @NonNull ImageView imageView15,
      @NonNull TitlePremView lifeAccess, @NonNull TitlePremView monthAccess,
      @NonNull TextView tvBestBadge, @NonNull TextView tvRestore,
      @NonNull TextView txtDescription, @NonNull TitlePremView weekAccess) {
    this.rootView = rootView;
    this.btnPayOnce = btnPayOnce;
    this.choosePlanSubTitle = choosePlanSubTitle;
    this.choosePlanTitle = choosePlanTitle;
    this.close = close;
    this.gradView = gradView;
    this.guideline8 = guideline8;
    this.imageView15 = imageView15;
    this.lifeAccess = lifeAccess;
    this.monthAccess = monthAccess;
    this.tvBestBadge = tvBestBadge;
    this.tvRestore = tvRestore;
    this.txtDescription = txtDescription;
    this.weekAccess = weekAccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attaching is done
    // explicitly below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each lookup sets id first, so a break leaves id at the first absent view. For example, if
    // lifeAccess is missing, the seven views before it were found and id equals R.id.lifeAccess
    // when control reaches the throw.
    missingId: {
      id = R.id.btnPayOnce;
      TextView btnPayOnce = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOnce == null) {
        break missingId;
      }

      id = R.id.choosePlanSubTitle;
      TextView choosePlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanSubTitle == null) {
        break missingId;
      }

      id = R.id.choosePlanTitle;
      TextView choosePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePlanTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gradView;
      View gradView = ViewBindings.findChildViewById(rootView, id);
      if (gradView == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.lifeAccess;
      // TitlePremView is a custom view type, and the generic lookup returns it already typed, so
      // this line does no explicit cast.
      TitlePremView lifeAccess = ViewBindings.findChildViewById(rootView, id);
      if (lifeAccess == null) {
        break missingId;
      }

      id = R.id.monthAccess;
      TitlePremView monthAccess = ViewBindings.findChildViewById(rootView, id);
      if (monthAccess == null) {
        break missingId;
      }

      id = R.id.tv_best_badge;
      TextView tvBestBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBestBadge == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.weekAccess;
      TitlePremView weekAccess = ViewBindings.findChildViewById(rootView, id);
      if (weekAccess == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, btnPayOnce,
          choosePlanSubTitle, choosePlanTitle, close, gradView, guideline8, imageView15, lifeAccess,
          monthAccess, tvBestBadge, tvRestore, txtDescription, weekAccess);
    }
    // Converts the id left by the break into its package:id/name resource name, so the exception
    // names the layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
