/*
 * Binds item_movie_details_genres, a FrameLayout root wrapping a single RecyclerView,
 * rvDetailsGenres. bind resolves it by id or throws with the id's resource name; no adapter or
 * layout manager is set here, so the list shows nothing until a caller supplies them.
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
 * Binding for item_movie_details_genres: the genre chips.
 */
public final class ItemMovieDetailsGenresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDetailsGenres;

  private ItemMovieDetailsGenresBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDetailsGenres) {
    this.rootView = rootView;
    this.rvDetailsGenres = rvDetailsGenres;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailsGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailsGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only sizes the layout parameters; the view is attached below,
    // which needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_movie_details_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailsGenresBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // A single lookup, so any exception from this block names rv_details_genres.
      id = R.id.rv_details_genres;
      RecyclerView rvDetailsGenres = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailsGenres == null) {
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout.
      return new ItemMovieDetailsGenresBinding((FrameLayout) rootView, rvDetailsGenres);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
