/*
 * Holds typed references to the six child views of R.layout.fragment_movies under a
 * ConstraintLayout root: two RecyclerViews, a ProgressBar and three TextViews. Both inflate
 * overloads build the tree and return bind on its root, and bind is also the entry point for a
 * root inflated elsewhere. Lookups run in field order and stop at the first missing view, so an
 * instance always has all six fields set.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for fragment_movies: the genre header (title, loader, genre list), the list title with the sort button, and the titles grid.
 */
public final class FragmentMoviesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleGenres;

  @NonNull
  public final ProgressBar pbGenres;

  @NonNull
  public final RecyclerView rvGenres;

  @NonNull
  public final TextView tvTitleMovies;

  /**
   * Declared as TextView, so any TextView or subclass under R.id.btn_filter satisfies bind.
   */
  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final RecyclerView rvMovies;

  /**
   * Private: instances come only from bind, after every argument has passed its null check.
   */
  private FragmentMoviesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitleGenres, @NonNull ProgressBar pbGenres, @NonNull RecyclerView rvGenres, @NonNull TextView tvTitleMovies, @NonNull TextView btnFilter, @NonNull RecyclerView rvMovies) {
    this.rootView = rootView;
    this.tvTitleGenres = tvTitleGenres;
    this.pbGenres = pbGenres;
    this.rvGenres = rvGenres;
    this.tvTitleMovies = tvTitleMovies;
    this.btnFilter = btnFilter;
    this.rvMovies = rvMovies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent. With a parent
    // given, the root still gets layout params generated for it, and it is attached by addView
    // below only when asked.
    View root = inflater.inflate(R.layout.fragment_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoviesBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // The block is left at the first null, so views after it are not searched. With rv_genres
    // missing, tv_title_genres and pb_genres were already found, the exception names
    // R.id.rv_genres, and rv_movies is never looked up.
    missingId: {
      id = R.id.tv_title_genres;
      TextView tvTitleGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGenres == null) {
        break missingId;
      }
      id = R.id.pb_genres;
      ProgressBar pbGenres = ViewBindings.findChildViewById(rootView, id);
      if (pbGenres == null) {
        break missingId;
      }
      id = R.id.rv_genres;
      RecyclerView rvGenres = ViewBindings.findChildViewById(rootView, id);
      if (rvGenres == null) {
        break missingId;
      }
      id = R.id.tv_title_movies;
      TextView tvTitleMovies = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMovies == null) {
        break missingId;
      }
      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }
      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }
      return new FragmentMoviesBinding((ConstraintLayout) rootView, tvTitleGenres, pbGenres, rvGenres, tvTitleMovies, btnFilter, rvMovies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
