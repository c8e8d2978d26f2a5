/*
 * Supplies the fixed reviews for the premium offer's list: each call to getReviews builds a new
 * list of three name and text resource pairs.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.adapters.userreview

import androidx.annotation.StringRes
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

/** A review shown on the premium offer; both fields are string resource ids. */
data class UserReview(@StringRes val userName: Int, @StringRes val review: Int) {
    companion object {
        fun getReviews() = listOf(
            UserReview(R.string.prem_review_name_1, R.string.prem_review_text_1),
            UserReview(R.string.prem_review_name_2, R.string.prem_review_text_2),
            UserReview(R.string.prem_review_name_3, R.string.prem_review_text_3)
        )
    }
}
