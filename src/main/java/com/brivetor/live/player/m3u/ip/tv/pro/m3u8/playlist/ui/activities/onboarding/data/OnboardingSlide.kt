/*
 * Holds the onboarding pages as resource ids. Each slide pairs a title and a description string
 * with a main image and a preloader image. slides lists the three pages in order, and all three
 * use the same preloader drawable.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R

data class OnboardingSlide(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int,
    @DrawableRes val preloaderImage: Int
) {
    companion object {
        val slides = listOf(
            OnboardingSlide(R.string.onboarding_title_1, R.string.onboarding_description_1, R.drawable.onboarding_slide_1, R.drawable.onboarding_preloader),
            OnboardingSlide(R.string.onboarding_title_2, R.string.onboarding_description_2, R.drawable.onboarding_slide_2, R.drawable.onboarding_preloader),
            OnboardingSlide(R.string.onboarding_title_3, R.string.onboarding_description_3, R.drawable.onboarding_slide_3, R.drawable.onboarding_preloader)
        )
    }
}
