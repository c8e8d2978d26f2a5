/*
 * Wraps a switch_menu layout whose root view is itself the SwitchCompat, so bind does no child
 * lookup and only checks and casts the root.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class SwitchMenuBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat switchId;

  /**
   * When built by bind, rootView and switchId are the same object, reachable both by name and
   * through getRoot.
   */
  private SwitchMenuBinding(@NonNull SwitchCompat rootView, @NonNull SwitchCompat switchId) {
    this.rootView = rootView;
    this.switchId = switchId;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.switch_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchMenuBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a binding holding null in both fields
    // could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a SwitchCompat.
    SwitchCompat switchId = (SwitchCompat) rootView;

    return new SwitchMenuBinding((SwitchCompat) rootView, switchId);
  }
}
