/*
 * Binds the item_movies_title layout, a CardView root holding a favorite ImageButton, a poster
 * ImageView and two TextViews for rating and name. bind looks the four children up in the order
 * btn_favorite, img_title_poster, tv_rating, tv_title_name and builds the binding only when every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id not found.
 * inflate creates the view from the layout and always passes through bind.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class ItemMoviesTitleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageView imgTitlePoster;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitleName;

  private ItemMoviesTitleBinding(@NonNull CardView rootView, @NonNull ImageButton btnFavorite,
      @NonNull ImageView imgTitlePoster, @NonNull TextView tvRating,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.imgTitlePoster = imgTitlePoster;
    this.tvRating = tvRating;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoviesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoviesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, used only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_movies_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoviesTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    // Each lookup overwrites id before searching, so when btn_favorite and img_title_poster are
    // found but tv_rating is not, the break leaves id at R.id.tv_rating and the later lookup never
    // runs.
    missingId: {
      id = R.id.btn_favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.img_title_poster;
      ImageView imgTitlePoster = ViewBindings.findChildViewById(rootView, id);
      if (imgTitlePoster == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ItemMoviesTitleBinding((CardView) rootView, btnFavorite, imgTitlePoster, tvRating,
          tvTitleName);
    }
    // The message is the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
