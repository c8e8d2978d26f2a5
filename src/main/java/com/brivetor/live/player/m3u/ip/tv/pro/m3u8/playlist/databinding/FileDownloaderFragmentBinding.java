/*
 * Holds typed references to the views of R.layout.file_downloader_fragment under a LinearLayout
 * root: three TextViews, a ProgressBar and two EditTexts. Callers obtain an instance from an
 * inflate overload or from bind on an existing root. bind checks each view in order and throws on
 * the first one missing, so every public field is non-null on any instance.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/** Binds R.layout.file_downloader_fragment, the add-a-link popup of the playlists tab. */
public final class FileDownloaderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final TextView tvUrlIncorrect;

  private FileDownloaderFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnUpload,
      @NonNull ProgressBar downloadProgress, @NonNull EditText etName, @NonNull EditText etUrl,
      @NonNull TextView tvUrlIncorrect) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpload = btnUpload;
    this.downloadProgress = downloadProgress;
    this.etName = etName;
    this.etUrl = etUrl;
    this.tvUrlIncorrect = tvUrlIncorrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDownloaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from any container; the
    // three-argument overload is needed when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDownloaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself rather
    // than parent, which bind depends on. Attaching is done separately below.
    View root = inflater.inflate(R.layout.file_downloader_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDownloaderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out at the first null leaves id set to that view. If et_name is missing,
    // btn_cancel, btn_upload and download_progress have already been found and the message names
    // R.id.et_name. et_url and tv_url_incorrect are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.tv_url_incorrect;
      TextView tvUrlIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlIncorrect == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast with
      // ClassCastException even when all six children exist.
      return new FileDownloaderFragmentBinding((LinearLayout) rootView, btnCancel, btnUpload,
          downloadProgress, etName, etUrl, tvUrlIncorrect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
