/*
 * Fills one onboarding slide view from an OnboardingSlide. The slide's title and description are
 * string resource ids, resolved through the item view's context. Its image and preloader image are
 * drawable resource ids, set directly on two ImageViews.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemOnboardingSlideBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.data.OnboardingSlide

class OnboardingSlidesHolder(binding: ItemOnboardingSlideBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context

    private val image: ImageView = binding.imgSlide
    private val title: TextView = binding.tvTitle
    private val desc: TextView = binding.tvDescription
    private val imagePreloader: ImageView = binding.imgNativePreloader

    /**
     * Runs on every rebind of a recycled holder and overwrites all four views, so nothing from the
     * previous slide remains.
     */
    fun bind(slide: OnboardingSlide) {
        title.text = context.getString(slide.title)
        desc.text = context.getString(slide.description)
        image.setImageResource(slide.image)
        imagePreloader.setImageResource(slide.preloaderImage)
    }
}
