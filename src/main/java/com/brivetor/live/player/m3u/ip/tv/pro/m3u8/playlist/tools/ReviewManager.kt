/*
 * Asks the Play in-app review library for a review flow, launches it on the given activity and
 * reports the outcome to actionShow.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object ReviewManager {

    fun requestReview(activity: Activity, actionShow: (Boolean) -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { requestTask ->
            if (requestTask.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, requestTask.result)
                // A launched flow reports true, a failed launch false.
                flow.addOnSuccessListener {
                    actionShow.invoke(true)
                }
                flow.addOnFailureListener {
                    actionShow.invoke(false)
                }
            }
        }.addOnFailureListener {
            actionShow.invoke(false)
        }
    }

}
