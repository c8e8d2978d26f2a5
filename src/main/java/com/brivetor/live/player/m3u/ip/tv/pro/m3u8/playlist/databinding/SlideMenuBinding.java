/*
 * Inflates the slide_menu layout and keeps typed references to its ConstraintLayout root and
 * seventeen named children, so callers can reach each menu entry without looking it up themselves.
 * Both inflate overloads end in bind. bind looks up every child by id in a fixed order, then
 * either builds the object or throws for the first id it cannot find. An instance holds only those
 * final references and keeps no other state.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

public final class SlideMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOfAppIcon;

  @NonNull
  public final ConstraintLayout constraintHeaderMenu;

  @NonNull
  public final TextView itemAddToPlaylist;

  @NonNull
  public final TextView itemContactUs;

  @NonNull
  public final TextView itemFavourites;

  @NonNull
  public final TextView itemHome;

  @NonNull
  public final TextView itemHowToWatchIptv;

  /**
   * The other item fields are TextViews, but this one is a ConstraintLayout, so text setters are
   * not available on it and changes apply to the whole container.
   */
  @NonNull
  public final ConstraintLayout itemPremiumUpgrade;

  @NonNull
  public final TextView itemPrivacyPolicy;

  @NonNull
  public final TextView itemRateUs;

  @NonNull
  public final TextView itemRestorePurchases;

  @NonNull
  public final TextView itemShareApp;

  @NonNull
  public final TextView itemSportEvents;

  @NonNull
  public final TextView itemVideoPlayer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Exposed directly, so callers read and set the checked state on this view; the binding keeps no
   * copy of that state.
   */
  @NonNull
  public final SwitchCompat switchPremium;

  @NonNull
  public final TextView tvSmartIptv;

  private SlideMenuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardOfAppIcon,
      @NonNull ConstraintLayout constraintHeaderMenu, @NonNull TextView itemAddToPlaylist,
      @NonNull TextView itemContactUs, @NonNull TextView itemFavourites, @NonNull TextView itemHome,
      @NonNull TextView itemHowToWatchIptv, @NonNull ConstraintLayout itemPremiumUpgrade,
      @NonNull TextView itemPrivacyPolicy, @NonNull TextView itemRateUs,
      @NonNull TextView itemRestorePurchases, @NonNull TextView itemShareApp,
      @NonNull TextView itemSportEvents, @NonNull TextView itemVideoPlayer,
      @NonNull ScrollView scrollView, @NonNull SwitchCompat switchPremium,
      @NonNull TextView tvSmartIptv) {
    this.rootView = rootView;
    this.cardOfAppIcon = cardOfAppIcon;
    this.constraintHeaderMenu = constraintHeaderMenu;
    this.itemAddToPlaylist = itemAddToPlaylist;
    this.itemContactUs = itemContactUs;
    this.itemFavourites = itemFavourites;
    this.itemHome = itemHome;
    this.itemHowToWatchIptv = itemHowToWatchIptv;
    this.itemPremiumUpgrade = itemPremiumUpgrade;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemRateUs = itemRateUs;
    this.itemRestorePurchases = itemRestorePurchases;
    this.itemShareApp = itemShareApp;
    this.itemSportEvents = itemSportEvents;
    this.itemVideoPlayer = itemVideoPlayer;
    this.scrollView = scrollView;
    this.switchPremium = switchPremium;
    this.tvSmartIptv = tvSmartIptv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in XML are not resolved against
   * any container until the caller adds the view somewhere.
   */
  @NonNull
  public static SlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added afterwards, so bind receives the
    // layout root itself. Passing true would make inflate return the parent instead. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.slide_menu, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but calling with attachToParent true and a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a slide_menu layout. It throws NullPointerException naming the resource
   * when a child id is absent, and ClassCastException at the final cast when the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static SlideMenuBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both item_home and tv_smart_iptv are absent, only
      // item_home is reported, because it is checked sixth.
      id = R.id.card_of_app_icon;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id. A view that has the id but a different class fails with
      // ClassCastException at this assignment instead.
      CardView cardOfAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardOfAppIcon == null) {
        break missingId;
      }

      id = R.id.constraint_header_menu;
      ConstraintLayout constraintHeaderMenu = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeaderMenu == null) {
        break missingId;
      }

      id = R.id.item_add_to_playlist;
      TextView itemAddToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (itemAddToPlaylist == null) {
        break missingId;
      }

      id = R.id.item_contact_us;
      TextView itemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.item_favourites;
      TextView itemFavourites = ViewBindings.findChildViewById(rootView, id);
      if (itemFavourites == null) {
        break missingId;
      }

      id = R.id.item_home;
      TextView itemHome = ViewBindings.findChildViewById(rootView, id);
      if (itemHome == null) {
        break missingId;
      }

      id = R.id.item_how_to_watch_iptv;
      TextView itemHowToWatchIptv = ViewBindings.findChildViewById(rootView, id);
      if (itemHowToWatchIptv == null) {
        break missingId;
      }

      // The target type here is ConstraintLayout, so if the layout declares item_premium_upgrade
      // as a TextView, this line throws ClassCastException rather than breaking to the
      // missing-view branch.
      id = R.id.item_premium_upgrade;
      ConstraintLayout itemPremiumUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (itemPremiumUpgrade == null) {
        break missingId;
      }

      id = R.id.item_privacy_policy;
      TextView itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.item_rate_us;
      TextView itemRateUs = ViewBindings.findChildViewById(rootView, id);
      if (itemRateUs == null) {
        break missingId;
      }

      id = R.id.item_restore_purchases;
      TextView itemRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (itemRestorePurchases == null) {
        break missingId;
      }

      id = R.id.item_share_app;
      TextView itemShareApp = ViewBindings.findChildViewById(rootView, id);
      if (itemShareApp == null) {
        break missingId;
      }

      id = R.id.item_sport_events;
      TextView itemSportEvents = ViewBindings.findChildViewById(rootView, id);
      if (itemSportEvents == null) {
        break missingId;
      }

      id = R.id.item_video_player;
      TextView itemVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoPlayer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_premium;
      SwitchCompat switchPremium = ViewBindings.findChildViewById(rootView, id);
      if (switchPremium == null) {
        break missingId;
      }

      id = R.id.tv_smart_iptv;
      TextView tvSmartIptv = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartIptv == null) {
        break missingId;
      }

      // Every local is non-null at this point, because any null would have left the block earlier.
      return new SlideMenuBinding((ConstraintLayout) rootView, cardOfAppIcon, constraintHeaderMenu,
          itemAddToPlaylist, itemContactUs, itemFavourites, itemHome, itemHowToWatchIptv,
          itemPremiumUpgrade, itemPrivacyPolicy, itemRateUs, itemRestorePurchases, itemShareApp,
          itemSportEvents, itemVideoPlayer, scrollView, switchPremium, tvSmartIptv);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName
    // returns the full name, so a missing item_home produces "Missing required view with ID:
    // <package>:id/item_home".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
