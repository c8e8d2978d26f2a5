/*
 * Binds the fav_activity layout: a back image, two EditText fields, a FrameLayout, a nested
 * ConstraintLayout, a Lottie animation view, a LinearLayout search box and a title text, all under
 * a ConstraintLayout root. inflate builds the tree, and bind resolves all eight ids in a fixed
 * order before constructing. The first missing id is reported by name through a
 * NullPointerException. The binding keeps only view references, so search text, focus and the
 * frame's contents are handled by the code that holds it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class FavActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearch;

  /**
   * Declared as an EditText, so the view with the focusableLayout id must be an EditText or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final EditText focusableLayout;

  /**
   * A FrameLayout that is only located here; anything shown inside it is added by other code.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  /**
   * Held as a LottieAnimationView, so the caller can drive the animation directly through this
   * field.
   */
  @NonNull
  public final LottieAnimationView imgPremium;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final TextView title;

  private FavActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EditText etSearch, @NonNull EditText focusableLayout, @NonNull FrameLayout fragment,
      @NonNull ConstraintLayout fragmentContainer, @NonNull LottieAnimationView imgPremium,
      @NonNull LinearLayout searchBox, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.etSearch = etSearch;
    this.focusableLayout = focusableLayout;
    this.fragment = fragment;
    this.fragmentContainer = fragmentContainer;
    this.imgPremium = imgPremium;
    this.searchBox = searchBox;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment, when asked for, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fav_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search;
      // et_search and focusableLayout are looked up separately; each must carry its own id in the
      // layout.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.focusableLayout;
      EditText focusableLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusableLayout == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // Searched from rootView like the others, so the title and search box are found even if they
      // sit inside this container.
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_premium;
      LottieAnimationView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast then requires the layout's root to
      // be a ConstraintLayout.
      return new FavActivityBinding((ConstraintLayout) rootView, back, etSearch, focusableLayout,
          fragment, fragmentContainer, imgPremium, searchBox, title);
    }
    // Example: if both et_search and title are absent, id holds R.id.et_search at the break,
    // because it comes second, and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
