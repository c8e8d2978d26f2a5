/*
 * Binds the item_movie_genres_holder layout, a ConstraintLayout holding a ProgressBar, a
 * RecyclerView and a title TextView, and exposes each as a final field. Inflation goes through
 * inflate into bind, which looks up the three children by id in a fixed order and builds the
 * binding only when all are found. The first one missing ends in an exception naming its resource.
 * The fields never change after construction.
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

public final class ItemMovieGenresHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbGenres;

  @NonNull
  public final RecyclerView rvGenres;

  @NonNull
  public final TextView tvTitleGenres;

  private ItemMovieGenresHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbGenres, @NonNull RecyclerView rvGenres,
      @NonNull TextView tvTitleGenres) {
    this.rootView = rootView;
    this.pbGenres = pbGenres;
    this.rvGenres = rvGenres;
    this.tvTitleGenres = tvTitleGenres;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieGenresHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieGenresHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the addView call below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_genres_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieGenresHolderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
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

      id = R.id.tv_title_genres;
      TextView tvTitleGenres = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGenres == null) {
        break missingId;
      }

      return new ItemMovieGenresHolderBinding((ConstraintLayout) rootView, pbGenres, rvGenres,
          tvTitleGenres);
    }
    // Reached only through a break, so id holds the last id tried; getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
