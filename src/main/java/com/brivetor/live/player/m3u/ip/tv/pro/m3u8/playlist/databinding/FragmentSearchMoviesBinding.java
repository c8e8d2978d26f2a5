/*
 * Holds typed references to R.layout.fragment_search_movies: a LinearLayout root with an EditText,
 * a RecyclerView, and an included layout bound as ContentNoQueryMoviesBinding. The include is
 * found by its id like any other child. Its root is then handed to the nested binding's bind, so
 * the views inside it are reached through includeNoQuery.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for fragment_search_movies: the search field, the results grid and the content shown with no query or no results.
 */
public final class FragmentSearchMoviesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvMovies;

  /**
   * Nested binding created in bind from the view found under R.id.include_no_query, after that
   * view was confirmed non-null.
   */
  @NonNull
  public final ContentNoQueryMoviesBinding includeNoQuery;

  private FragmentSearchMoviesBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView rvMovies, @NonNull ContentNoQueryMoviesBinding includeNoQuery) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvMovies = rvMovies;
    this.includeNoQuery = includeNoQuery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMoviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMoviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent but returns
    // the root itself, which bind needs; attaching, if asked, follows through addView.
    View root = inflater.inflate(R.layout.fragment_search_movies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMoviesBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.rv_movies;
      RecyclerView rvMovies = ViewBindings.findChildViewById(rootView, id);
      if (rvMovies == null) {
        break missingId;
      }
      // Looked up last, so a missing et_search or rv_movies is reported before the include is
      // examined. The nested bind runs only once the include's root is known to exist.
      id = R.id.include_no_query;
      View includeNoQueryRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeNoQueryRoot == null) {
        break missingId;
      }
      ContentNoQueryMoviesBinding includeNoQuery = ContentNoQueryMoviesBinding.bind(includeNoQueryRoot);
      return new FragmentSearchMoviesBinding((LinearLayout) rootView, etSearch, rvMovies, includeNoQuery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
