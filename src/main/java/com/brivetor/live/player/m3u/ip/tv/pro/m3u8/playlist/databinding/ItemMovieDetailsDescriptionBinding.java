/*
 * Binds item_movie_details_description: a LinearLayout root holding five TextViews for year,
 * duration, directors, actors and about. Both inflate overloads pass the inflated tree to bind,
 * which looks the five up by id in that order and throws naming the first one absent. The binding
 * keeps only these references; no text is filled or shown here.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Binding for item_movie_details_description: release date, duration, directors, actors and about, each hidden until filled.
 */
public final class ItemMovieDetailsDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDirectors;

  @NonNull
  public final TextView tvActors;

  @NonNull
  public final TextView tvAbout;

  private ItemMovieDetailsDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvYear, @NonNull TextView tvDuration, @NonNull TextView tvDirectors, @NonNull TextView tvActors, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.tvYear = tvYear;
    this.tvDuration = tvDuration;
    this.tvDirectors = tvDirectors;
    this.tvActors = tvActors;
    this.tvAbout = tvAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes parent serve only for layout parameters; addView below attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_movie_details_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieDetailsDescriptionBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id set to that view's id.
    int id;
    missingId: {
      // Lookups stop at the first gap: if tv_duration and tv_about are both absent, id is left at
      // tv_duration and the message names only that one.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tv_directors;
      TextView tvDirectors = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectors == null) {
        break missingId;
      }
      id = R.id.tv_actors;
      TextView tvActors = ViewBindings.findChildViewById(rootView, id);
      if (tvActors == null) {
        break missingId;
      }
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout; another root class throws ClassCastException.
      return new ItemMovieDetailsDescriptionBinding((LinearLayout) rootView, tvYear, tvDuration, tvDirectors, tvActors, tvAbout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as the id written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
