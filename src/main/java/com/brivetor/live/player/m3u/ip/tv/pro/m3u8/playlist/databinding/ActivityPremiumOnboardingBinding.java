/*
 * Holds direct, typed references to each id'd view of the activity_premium_onboarding layout, so
 * callers reach them as fields instead of repeated lookups. Both inflate overloads lead into bind.
 * Bind resolves every id beneath the root in a fixed order and only then calls the private
 * constructor, so an instance exists only when all of those views were found. If any id is absent,
 * bind throws a NullPointerException that names that resource. The root must be a
 * ConstraintLayout, and all fields are final and set once during construction.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; the public final fields are what
 * callers actually use.
 */
public final class ActivityPremiumOnboardingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object passed to bind, cast to ConstraintLayout,
   * so a root of any other class fails with ClassCastException when bind builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImageButton btnClose;

  /**
   * btnForever, btnWeek and btnYear are typed as ConstraintLayout rather than a button widget, so
   * only ViewGroup and View methods are available on them.
   */
  @NonNull
  public final ConstraintLayout btnForever;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final ConstraintLayout btnWeek;

  @NonNull
  public final ConstraintLayout btnYear;

  @NonNull
  public final ConstraintLayout featuresContainer;

  /**
   * foreverRadioButton, weekRadioButton and yearRadioButton are plain ImageView fields. Nothing in
   * this class links them as a group, so any selected state has to be set on each image
   * separately.
   */
  @NonNull
  public final ImageView foreverRadioButton;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout priceForeverContainer;

  @NonNull
  public final LinearLayout priceWeekContainer;

  /**
   * No adapter or layout manager is assigned here; the RecyclerView is handed over exactly as the
   * layout declares it.
   */
  @NonNull
  public final RecyclerView rvUsersReviews;

  /**
   * tvBasic1 to tvBasic4 are typed as ImageView, so TextView methods such as setText are not
   * available on them.
   */
  @NonNull
  public final ImageView tvBasic1;

  @NonNull
  public final ImageView tvBasic2;

  @NonNull
  public final ImageView tvBasic3;

  @NonNull
  public final ImageView tvBasic4;

  @NonNull
  public final TextView tvBasicTitle;

  @NonNull
  public final TextView tvFeature1;

  @NonNull
  public final TextView tvFeature2;

  @NonNull
  public final TextView tvFeature3;

  @NonNull
  public final TextView tvFeature4;

  @NonNull
  public final TextView tvFeaturesTiasdasd;

  @NonNull
  public final TextView tvFeaturesTitle;

  @NonNull
  public final TextView tvForeverPaymentPeriod;

  @NonNull
  public final TextView tvForeverPaymentTitle;

  @NonNull
  public final TextView tvLimitOffer;

  @NonNull
  public final TextView tvLimitOfferTimer;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final TextView tvPaymentPeriod;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvPercents;

  /**
   * tvPremium1 to tvPremium4 are likewise ImageView, not TextView.
   */
  @NonNull
  public final ImageView tvPremium1;

  @NonNull
  public final ImageView tvPremium2;

  @NonNull
  public final ImageView tvPremium3;

  @NonNull
  public final ImageView tvPremium4;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsersReviewsTitle;

  @NonNull
  public final TextView tvWeekPaymentPeriod;

  @NonNull
  public final TextView tvWeekPaymentTitle;

  @NonNull
  public final TextView tvWeekPrice;

  @NonNull
  public final TextView tvYearPrice;

  @NonNull
  public final ImageView weekRadioButton;

  @NonNull
  public final ImageView yearRadioButton;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the body stores references and performs no checks of its own.
   */
  private ActivityPremiumOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuy, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout btnForever, @NonNull TextView btnPrivacy,
      @NonNull TextView btnRestore, @NonNull TextView btnTerms, @NonNull ConstraintLayout btnWeek,
      @NonNull ConstraintLayout btnYear, @NonNull ConstraintLayout featuresContainer,
      @NonNull ImageView foreverRadioButton, @NonNull ImageView imgHeader,
      @NonNull LinearLayout paymentContainer, @NonNull LinearLayout priceContainer,
      @NonNull LinearLayout priceForeverContainer, @NonNull LinearLayout priceWeekContainer,
      @NonNull RecyclerView rvUsersReviews, @NonNull ImageView tvBasic1,
      @NonNull ImageView tvBasic2, @NonNull ImageView tvBasic3, @NonNull ImageView tvBasic4,
      @NonNull TextView tvBasicTitle, @NonNull TextView tvFeature1, @NonNull TextView tvFeature2,
      @NonNull TextView tvFeature3, @NonNull TextView tvFeature4,
      @NonNull TextView tvFeaturesTiasdasd, @NonNull TextView tvFeaturesTitle,
      @NonNull TextView tvForeverPaymentPeriod, @NonNull TextView tvForeverPaymentTitle,
      @NonNull TextView tvLimitOffer, @NonNull TextView tvLimitOfferTimer,
      @NonNull TextView tvMostPopular, @NonNull TextView tvPaymentPeriod,
      @NonNull TextView tvPaymentTitle, @NonNull TextView tvPercents, @NonNull ImageView tvPremium1,
      @NonNull ImageView tvPremium2, @NonNull ImageView tvPremium3, @NonNull ImageView tvPremium4,
      @NonNull TextView tvPremiumTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvUsersReviewsTitle, @NonNull TextView tvWeekPaymentPeriod,
      @NonNull TextView tvWeekPaymentTitle, @NonNull TextView tvWeekPrice,
      @NonNull TextView tvYearPrice, @NonNull ImageView weekRadioButton,
      @NonNull ImageView yearRadioButton) {
    // Every field is final and these are its only writes, so a reference read from a field stays
    // the same for the life of the binding.
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnForever = btnForever;
    this.btnPrivacy = btnPrivacy;
    this.btnRestore = btnRestore;
    this.btnTerms = btnTerms;
    this.btnWeek = btnWeek;
    this.btnYear = btnYear;
    this.featuresContainer = featuresContainer;
    this.foreverRadioButton = foreverRadioButton;
    this.imgHeader = imgHeader;
    this.paymentContainer = paymentContainer;
    this.priceContainer = priceContainer;
    this.priceForeverContainer = priceForeverContainer;
    this.priceWeekContainer = priceWeekContainer;
    this.rvUsersReviews = rvUsersReviews;
    this.tvBasic1 = tvBasic1;
    this.tvBasic2 = tvBasic2;
    this.tvBasic3 = tvBasic3;
    this.tvBasic4 = tvBasic4;
    this.tvBasicTitle = tvBasicTitle;
    this.tvFeature1 = tvFeature1;
    this.tvFeature2 = tvFeature2;
    this.tvFeature3 = tvFeature3;
    this.tvFeature4 = tvFeature4;
    this.tvFeaturesTiasdasd = tvFeaturesTiasdasd;
    this.tvFeaturesTitle = tvFeaturesTitle;
    this.tvForeverPaymentPeriod = tvForeverPaymentPeriod;
    this.tvForeverPaymentTitle = tvForeverPaymentTitle;
    this.tvLimitOffer = tvLimitOffer;
    this.tvLimitOfferTimer = tvLimitOfferTimer;
    this.tvMostPopular = tvMostPopular;
    this.tvPaymentPeriod = tvPaymentPeriod;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPercents = tvPercents;
    this.tvPremium1 = tvPremium1;
    this.tvPremium2 = tvPremium2;
    this.tvPremium3 = tvPremium3;
    this.tvPremium4 = tvPremium4;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUsersReviewsTitle = tvUsersReviewsTitle;
    this.tvWeekPaymentPeriod = tvWeekPaymentPeriod;
    this.tvWeekPaymentTitle = tvWeekPaymentTitle;
    this.tvWeekPrice = tvWeekPrice;
    this.tvYearPrice = tvYearPrice;
    this.weekRadioButton = weekRadioButton;
    this.yearRadioButton = yearRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater does not turn the
   * root's own layout_ attributes into LayoutParams, so those come from whatever container the
   * root is later added to.
   */
  @NonNull
  public static ActivityPremiumOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent; passing parent still lets the inflater build LayoutParams for the root from
    // the layout.
    View root = inflater.inflate(R.layout.activity_premium_onboarding, parent, false);
    // Attachment is done by hand after inflation; attachToParent true with a null parent fails
    // with NullPointerException at addView, before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only beneath root, so binding gives the same result whether or not root was
    // just added to parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. ViewBindings.findChildViewById searches
   * only the descendants of rootView, so the root's own id never satisfies a lookup.
   */
  @NonNull
  public static ActivityPremiumOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    // Every break in the labelled block skips the return and lands on the throw below, with id
    // still holding the resource that was not found.
    missingId: {
      // Lookup order decides which id is reported: if both btn_close and tv_title were absent,
      // btn_close is found missing first and named in the exception, and tv_title is never
      // checked.
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_forever;
      ConstraintLayout btnForever = ViewBindings.findChildViewById(rootView, id);
      if (btnForever == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_week;
      ConstraintLayout btnWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnWeek == null) {
        break missingId;
      }

      id = R.id.btn_year;
      ConstraintLayout btnYear = ViewBindings.findChildViewById(rootView, id);
      if (btnYear == null) {
        break missingId;
      }

      id = R.id.features_container;
      ConstraintLayout featuresContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainer == null) {
        break missingId;
      }

      id = R.id.forever_radioButton;
      ImageView foreverRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (foreverRadioButton == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.payment_container;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_forever_container;
      LinearLayout priceForeverContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceForeverContainer == null) {
        break missingId;
      }

      id = R.id.price_week_container;
      LinearLayout priceWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceWeekContainer == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast at this assignment, so an element of a
      // different class under rv_users_reviews raises ClassCastException here instead of the
      // missing-view exception.
      id = R.id.rv_users_reviews;
      RecyclerView rvUsersReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvUsersReviews == null) {
        break missingId;
      }

      // The same cast rule applies to the image fields: a TextView placed under tv_basic_1 in the
      // layout would fail at this assignment.
      id = R.id.tv_basic_1;
      ImageView tvBasic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic1 == null) {
        break missingId;
      }

      id = R.id.tv_basic_2;
      ImageView tvBasic2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic2 == null) {
        break missingId;
      }

      id = R.id.tv_basic_3;
      ImageView tvBasic3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic3 == null) {
        break missingId;
      }

      id = R.id.tv_basic_4;
      ImageView tvBasic4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic4 == null) {
        break missingId;
      }

      id = R.id.tv_basic_title;
      TextView tvBasicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicTitle == null) {
        break missingId;
      }

      id = R.id.tv_feature_1;
      TextView tvFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature1 == null) {
        break missingId;
      }

      id = R.id.tv_feature_2;
      TextView tvFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature2 == null) {
        break missingId;
      }

      id = R.id.tv_feature_3;
      TextView tvFeature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature3 == null) {
        break missingId;
      }

      id = R.id.tv_feature_4;
      TextView tvFeature4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature4 == null) {
        break missingId;
      }

      id = R.id.tv_features_tiasdasd;
      TextView tvFeaturesTiasdasd = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesTiasdasd == null) {
        break missingId;
      }

      id = R.id.tv_features_title;
      TextView tvFeaturesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturesTitle == null) {
        break missingId;
      }

      id = R.id.tv_forever_payment_period;
      TextView tvForeverPaymentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverPaymentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_forever_payment_title;
      TextView tvForeverPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForeverPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit_offer;
      TextView tvLimitOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitOffer == null) {
        break missingId;
      }

      id = R.id.tv_limit_offer_timer;
      TextView tvLimitOfferTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitOfferTimer == null) {
        break missingId;
      }

      id = R.id.tv_most_popular;
      TextView tvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tv_payment_period;
      TextView tvPaymentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_percents;
      TextView tvPercents = ViewBindings.findChildViewById(rootView, id);
      if (tvPercents == null) {
        break missingId;
      }

      id = R.id.tv_premium_1;
      ImageView tvPremium1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium1 == null) {
        break missingId;
      }

      id = R.id.tv_premium_2;
      ImageView tvPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium2 == null) {
        break missingId;
      }

      id = R.id.tv_premium_3;
      ImageView tvPremium3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium3 == null) {
        break missingId;
      }

      id = R.id.tv_premium_4;
      ImageView tvPremium4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium4 == null) {
        break missingId;
      }

      id = R.id.tv_premium_title;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_users_reviews_title;
      TextView tvUsersReviewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersReviewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_payment_period;
      TextView tvWeekPaymentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPaymentPeriod == null) {
        break missingId;
      }

      id = R.id.tv_week_payment_title;
      TextView tvWeekPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_price;
      TextView tvWeekPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.week_radioButton;
      ImageView weekRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weekRadioButton == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required view is present.
      id = R.id.year_radioButton;
      ImageView yearRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yearRadioButton == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a missing view is reported before a
      // wrong root class could raise ClassCastException.
      return new ActivityPremiumOnboardingBinding((ConstraintLayout) rootView, btnBuy, btnClose,
          btnForever, btnPrivacy, btnRestore, btnTerms, btnWeek, btnYear, featuresContainer,
          foreverRadioButton, imgHeader, paymentContainer, priceContainer, priceForeverContainer,
          priceWeekContainer, rvUsersReviews, tvBasic1, tvBasic2, tvBasic3, tvBasic4, tvBasicTitle,
          tvFeature1, tvFeature2, tvFeature3, tvFeature4, tvFeaturesTiasdasd, tvFeaturesTitle,
          tvForeverPaymentPeriod, tvForeverPaymentTitle, tvLimitOffer, tvLimitOfferTimer,
          tvMostPopular, tvPaymentPeriod, tvPaymentTitle, tvPercents, tvPremium1, tvPremium2,
          tvPremium3, tvPremium4, tvPremiumTitle, tvSubtitle, tvTitle, tvUsersReviewsTitle,
          tvWeekPaymentPeriod, tvWeekPaymentTitle, tvWeekPrice, tvYearPrice, weekRadioButton,
          yearRadioButton);
    }
    // getResourceName gives the full package:type/entry form, so a missing btn_buy is reported as
    // <package>:id/btn_buy; the name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull results of bind and both inflate
    // overloads true: any returned binding has every field filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
