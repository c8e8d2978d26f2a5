/*
 * Binds the bottom_sheet_movie_sort layout to its FrameLayout root, a cancel TextView, the
 * RecyclerView rv_sort_variants and a title TextView. bind resolves them in that order and throws
 * naming the first id that is absent; inflate only inflates the layout and then calls bind.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class BottomSheetMovieSortBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  /**
   * Only the RecyclerView container is bound; this class sets no adapter or rows on it.
   */
  @NonNull
  public final RecyclerView rvSortVariants;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetMovieSortBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull RecyclerView rvSortVariants, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rvSortVariants = rvSortVariants;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMovieSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMovieSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_movie_sort, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check; the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMovieSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rv_sort_variants;
      RecyclerView rvSortVariants = ViewBindings.findChildViewById(rootView, id);
      if (rvSortVariants == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fixes the root type; any other root type throws ClassCastException
      // here.
      return new BottomSheetMovieSortBinding((FrameLayout) rootView, btnCancel, rvSortVariants,
          tvTitle);
    }
    // Example: if rv_sort_variants is absent, the break leaves id at R.id.rv_sort_variants and
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
