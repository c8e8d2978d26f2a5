/*
 * Binds the drawer_layout_menu_playlists_player layout: a header ConstraintLayout, a playlist
 * image, a RecyclerView and a text view under a ConstraintLayout root. Callers either inflate the
 * layout or bind an existing view. In both cases bind checks the four ids in order and only then
 * builds the object, so its public fields are never null. A missing id surfaces at once as a
 * NullPointerException naming that id, rather than as a null field later.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class DrawerLayoutMenuPlaylistsPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintHeaderMenu;

  @NonNull
  public final ImageView imgPlaylist;

  /**
   * Only the view is held; the adapter and layout manager for the drawer list are set by the
   * caller.
   */
  @NonNull
  public final RecyclerView playerDrawerRecycler;

  @NonNull
  public final TextView tvSmartIptv;

  private DrawerLayoutMenuPlaylistsPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintHeaderMenu, @NonNull ImageView imgPlaylist,
      @NonNull RecyclerView playerDrawerRecycler, @NonNull TextView tvSmartIptv) {
    this.rootView = rootView;
    this.constraintHeaderMenu = constraintHeaderMenu;
    this.imgPlaylist = imgPlaylist;
    this.playerDrawerRecycler = playerDrawerRecycler;
    this.tvSmartIptv = tvSmartIptv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutMenuPlaylistsPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutMenuPlaylistsPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching through addView afterwards keeps one path
    // for both cases.
    View root = inflater.inflate(R.layout.drawer_layout_menu_playlists_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutMenuPlaylistsPlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.constraint_header_menu;
      // Searched from rootView, so the header is matched anywhere in the tree, not only as a
      // direct child.
      ConstraintLayout constraintHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeaderMenu == null) {
        break missingId;
      }

      id = R.id.img_playlist;
      ImageView imgPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaylist == null) {
        break missingId;
      }

      id = R.id.player_drawer_recycler;
      RecyclerView playerDrawerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (playerDrawerRecycler == null) {
        break missingId;
      }

      id = R.id.tv_smart_iptv;
      // Last lookup; only when it succeeds does control reach the constructor.
      TextView tvSmartIptv = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartIptv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new DrawerLayoutMenuPlaylistsPlayerBinding((ConstraintLayout) rootView,
          constraintHeaderMenu, imgPlaylist, playerDrawerRecycler, tvSmartIptv);
    }
    // id holds whichever of the four lookups failed first; for example, with the header present
    // but img_playlist absent, the message names img_playlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
