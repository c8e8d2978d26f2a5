/*
 * Feeds a fixed list of onboarding slides to a RecyclerView. Each row inflates an item binding and
 * wraps it in an OnboardingSlidesHolder, which fills that view from the slide at the row's
 * position.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemOnboardingSlideBinding
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.onboarding.data.OnboardingSlide

class OnboardingSlidesAdapter(
    private val slides: List<OnboardingSlide>
) : RecyclerView.Adapter<OnboardingSlidesHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingSlidesHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The parent is passed only for layout params; attaching here would make RecyclerView
        // throw when it later adds the view itself.
        val binding = ItemOnboardingSlideBinding.inflate(inflater, parent, false)
        return OnboardingSlidesHolder(binding)
    }

    override fun getItemCount(): Int = slides.size

    override fun onBindViewHolder(holder: OnboardingSlidesHolder, position: Int) {
        holder.bind(slides[position])
    }
}
