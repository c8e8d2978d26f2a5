/*
 * Binds item_movie_details_title: a LinearLayout root with the movie name text and two image
 * buttons for favourite and share. inflate hands the tree to bind, which finds the three children
 * by id in that order and throws naming the first one absent. Only references are held; no text or
 * click handling is wired here.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for item_movie_details_title: the movie name with the favourite and share buttons.
 */
public final class ItemMovieDetailsTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMovieName;

  /**
   * Typed ImageButton, so the views with btn_favorite and btn_share must be ImageButtons or the
   * lookup's cast throws.
   */
  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnShare;

  private ItemMovieDetailsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMovieName, @NonNull ImageButton btnFavorite, @NonNull ImageButton btnShare) {
    this.rootView = rootView;
    this.tvMovieName = tvMovieName;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false means parent only shapes layout parameters; addView below attaches and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.item_movie_details_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailsTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // tv_movie_name is checked first: if it and btn_share are both absent, the message names
      // tv_movie_name only.
      id = R.id.tv_movie_name;
      TextView tvMovieName = ViewBindings.findChildViewById(rootView, id);
      if (tvMovieName == null) {
        break missingId;
      }
      id = R.id.btn_favorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }
      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      // The cast requires a LinearLayout root; other root classes throw ClassCastException.
      return new ItemMovieDetailsTitleBinding((LinearLayout) rootView, tvMovieName, btnFavorite, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
