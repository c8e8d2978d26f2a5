/*
 * Holds typed references to R.layout.fragment_favorite_movies: a FrameLayout root, a RecyclerView,
 * and the content of an included layout exposed as its own ContentNoFavoriteMoviesBinding. bind
 * finds the RecyclerView, then the include's root view by id, and builds the nested binding from
 * that root. The included views are therefore reached through includeNoFavorites rather than as
 * fields here.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for fragment_favorite_movies: the favourites grid and the content shown when there are none.
 */
public final class FragmentFavoriteMoviesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMovies;

  /**
   * Built by ContentNoFavoriteMoviesBinding.bind from the view found under
   * R.id.include_no_favorites, and only after that view was confirmed non-null.
   */
  @NonNull
  public final ContentNoFavoriteMoviesBinding includeNoFavorites;

  private FragmentFavoriteMoviesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMovies, @NonNull ContentNoFavoriteMoviesBinding includeNoFavorites) {
    this.rootView = rootView;
    this.rvMovies = rvMovies;
    this.includeNoFavorites = includeNoFavorites;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not parent, which is
    // what bind must receive; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMoviesBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }
      id = R.id.include_no_favorites;
      // Only the include's root is checked here. Checks on views inside it are left to
      // ContentNoFavoriteMoviesBinding.bind on the next line, which runs only after the root was
      // found.
      View includeNoFavoritesRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeNoFavoritesRoot == null) {
        break missingId;
      }
      ContentNoFavoriteMoviesBinding includeNoFavorites = ContentNoFavoriteMoviesBinding.bind(includeNoFavoritesRoot);
      return new FragmentFavoriteMoviesBinding((FrameLayout) rootView, rvMovies, includeNoFavorites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
