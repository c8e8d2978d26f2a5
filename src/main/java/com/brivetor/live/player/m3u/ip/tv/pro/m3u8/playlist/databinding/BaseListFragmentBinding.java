/*
 * Binds the base_list_fragment layout: a RecyclerView plus two included sub-layouts, each wrapped
 * in its own binding through EmptyViewBinding.bind and ViewLoadingBinding.bind. bind looks up
 * base_recycler_view, empty_view and loading_view in that order, throwing with the resource name
 * of the first absent one. frameLayout is not looked up at all; it is the root itself.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class BaseListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView baseRecyclerView;

  /**
   * Holds the nested binding built from the empty_view subtree rather than the view itself.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Refers to the same object as rootView; it is a public handle to the root alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ViewLoadingBinding loadingView;

  private BaseListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView baseRecyclerView, @NonNull EmptyViewBinding emptyView,
      @NonNull ConstraintLayout frameLayout, @NonNull ViewLoadingBinding loadingView) {
    this.rootView = rootView;
    this.baseRecyclerView = baseRecyclerView;
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_recycler_view;
      RecyclerView baseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs at once, so the included layout is bound before loading_view is even
      // looked up.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      // No lookup here: the root view is cast directly, so this field can never be reported
      // missing, and a root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewLoadingBinding binding_loadingView = ViewLoadingBinding.bind(loadingView);

      return new BaseListFragmentBinding((ConstraintLayout) rootView, baseRecyclerView,
          binding_emptyView, frameLayout, binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
