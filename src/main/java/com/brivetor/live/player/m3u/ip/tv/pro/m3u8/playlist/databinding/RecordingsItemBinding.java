/*
 * Binds one recordings_item layout: a ConstraintLayout row holding a checkbox, an image inside a
 * CardView and three text views. inflate builds the view tree and passes it to bind. bind finds
 * the six children by id in a fixed order, stops at the first missing one, and otherwise builds
 * the binding. recordingContainer is not looked up: it is the root view itself, so it and getRoot
 * return the same object.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class RecordingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxItems;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final CardView mediaContainer;

  /**
   * The same instance as rootView, not a child, so changes made through either field affect that
   * one view.
   */
  @NonNull
  public final ConstraintLayout recordingContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  private RecordingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxItems, @NonNull ImageView imgMedia,
      @NonNull CardView mediaContainer, @NonNull ConstraintLayout recordingContainer,
      @NonNull TextView title, @NonNull TextView tvDate, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.checkBoxItems = checkBoxItems;
    this.imgMedia = imgMedia;
    this.mediaContainer = mediaContainer;
    this.recordingContainer = recordingContainer;
    this.title = title;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root. When a parent is given,
    // only its layout params are applied.
    View root = inflater.inflate(R.layout.recordings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.check_box_items;
      CheckBox checkBoxItems = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItems == null) {
        break missingId;
      }

      id = R.id.img_media;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.media_container;
      CardView mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view being bound. The same cast is made again
      // for the constructor's first argument. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before title is searched.
      ConstraintLayout recordingContainer = (ConstraintLayout) rootView;

      // If title and tv_date are both absent, this lookup fails first and the message names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new RecordingsItemBinding((ConstraintLayout) rootView, checkBoxItems, imgMedia,
          mediaContainer, recordingContainer, title, tvDate, tvDuration);
    }
    // Reached only through a break, so id still holds the last value assigned, which is the
    // missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
