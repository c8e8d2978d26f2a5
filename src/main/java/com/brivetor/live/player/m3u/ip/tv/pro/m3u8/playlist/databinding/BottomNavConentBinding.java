/*
 * Binds the bottom_nav_conent layout, whose RelativeLayout root doubles as mainContent, and finds
 * the ViewPager with id view_pager beneath it; the only check that can fail is that ViewPager
 * lookup, which throws with its resource name.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class BottomNavConentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root; it is taken by casting rather than by id lookup, so it is never
   * reported missing.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ViewPager viewPager;

  private BottomNavConentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavConentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavConentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag below, so inflate hands back the layout root for bind.
    View root = inflater.inflate(R.layout.bottom_nav_conent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavConentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before id is first set; this holds up because the only break follows the view_pager
      // assignment, so id is always set when the throw runs.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BottomNavConentBinding((RelativeLayout) rootView, mainContent, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
