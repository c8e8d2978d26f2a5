/*
 * Shows the reviews returned by UserReview.getReviews() in a RecyclerView, read once when the
 * adapter is built; each row gets a freshly inflated binding wrapped in UserReviewHolder, which is
 * handed the review at its position.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.adapters.userreview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.databinding.ItemUserReviewBinding

class UsersReviewsAdapter : RecyclerView.Adapter<UserReviewHolder>() {

    private val reviews = UserReview.getReviews()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserReviewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params resolve against it.
        val binding = ItemUserReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserReviewHolder(binding)
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    override fun onBindViewHolder(holder: UserReviewHolder, position: Int) {
        holder.bind(reviews[position])
    }

}
