/*
 * Holds one review row and fills its name and review text views from a UserReview when the adapter
 * binds it.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.adapters.userreview

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemUserReviewBinding

class UserReviewHolder(binding: ItemUserReviewBinding) : RecyclerView.ViewHolder(binding.root) {

    private val context: Context = binding.root.context
    private val tvName: TextView = binding.tvName
    private val tvReview: TextView = binding.tvReview

    fun bind(review: UserReview) {
        // userName and review are string resource ids, not text, so both are resolved through the
        // row's context.
        tvName.text = context.getString(review.userName)
        tvReview.text = context.getString(review.review)
    }

}
