/*
 * Wraps the activity_tutorial layout in a typed holder of sixteen required child views plus the
 * LinearLayoutCompat root. Both inflate overloads end in bind, which looks each view up by id in a
 * fixed order, stops at the first one that is absent, and throws with that id's resource name.
 * Only when every lookup succeeds does bind call the private constructor, so callers get either a
 * fully populated binding or an exception, never one with null fields.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.view.PremiumButton;

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * The layout root, kept private with its concrete LinearLayoutCompat type so getRoot can return
   * it without a cast; every public field below is a view found under it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PremiumButton btnPremium;

  @NonNull
  public final TextView btnSearchInBrowser;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final EditText etName;

  /**
   * Bound as a plain View, so callers get only View methods unless they cast it; etUrlView is the
   * same.
   */
  @NonNull
  public final View etNameView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final View etUrlView;

  @NonNull
  public final ImageButton imgClearName;

  @NonNull
  public final ImageButton imgClearUrl;

  @NonNull
  public final ImageView imgTutorial1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutorial1;

  @NonNull
  public final TextView tvTutorial2;

  @NonNull
  public final TextView tvUrlIncorrect;

  private ActivityTutorialBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnBack,
      @NonNull PremiumButton btnPremium, @NonNull TextView btnSearchInBrowser,
      @NonNull TextView btnUpload, @NonNull EditText etName, @NonNull View etNameView,
      @NonNull EditText etUrl, @NonNull View etUrlView, @NonNull ImageButton imgClearName,
      @NonNull ImageButton imgClearUrl, @NonNull ImageView imgTutorial1, @NonNull ScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull TextView tvTutorial1, @NonNull TextView tvTutorial2,
      @NonNull TextView tvUrlIncorrect) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPremium = btnPremium;
    this.btnSearchInBrowser = btnSearchInBrowser;
    this.btnUpload = btnUpload;
    this.etName = etName;
    this.etNameView = etNameView;
    this.etUrl = etUrl;
    this.etUrlView = etUrlView;
    this.imgClearName = imgClearName;
    this.imgClearUrl = imgClearUrl;
    this.imgTutorial1 = imgTutorial1;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.tvTutorial1 = tvTutorial1;
    this.tvTutorial2 = tvTutorial2;
    this.tvUrlIncorrect = tvUrlIncorrect;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the root's layout_
   * attributes; a caller that later adds getRoot() to a container must supply layout params there.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachment is refused
    // here because inflate would then return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the root is
    // added before binding, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup breaks out of this labeled block to the throw below; the return inside is
    // reached only when every view was found.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the absent view; the
      // check order decides which id is reported when several are missing.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      PremiumButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_search_in_browser;
      TextView btnSearchInBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchInBrowser == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_name_view;
      View etNameView = ViewBindings.findChildViewById(rootView, id);
      if (etNameView == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.et_url_view;
      View etUrlView = ViewBindings.findChildViewById(rootView, id);
      if (etUrlView == null) {
        break missingId;
      }

      id = R.id.img_clear_name;
      ImageButton imgClearName = ViewBindings.findChildViewById(rootView, id);
      if (imgClearName == null) {
        break missingId;
      }

      id = R.id.img_clear_url;
      ImageButton imgClearUrl = ViewBindings.findChildViewById(rootView, id);
      if (imgClearUrl == null) {
        break missingId;
      }

      id = R.id.img_tutorial_1;
      ImageView imgTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_1;
      TextView tvTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial1 == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_2;
      TextView tvTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial2 == null) {
        break missingId;
      }

      id = R.id.tv_url_incorrect;
      TextView tvUrlIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlIncorrect == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat; any other root type
      // fails here with ClassCastException after all lookups have succeeded.
      return new ActivityTutorialBinding((LinearLayoutCompat) rootView, btnBack, btnPremium,
          btnSearchInBrowser, btnUpload, etName, etNameView, etUrl, etUrlView, imgClearName,
          imgClearUrl, imgTutorial1, scrollView, tvTitle, tvTutorial1, tvTutorial2, tvUrlIncorrect);
    }
    // getResourceName turns the numeric id into text of the form package:id/btn_back, so the
    // message reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
