/*
 * Stand-in for Facebook's deferred app links. A deferred link is only known to Facebook's Graph
 * server, which can't be reached here, so the fetch always completes with no link.
 */
package com.facebook.applinks

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class AppLinkData private constructor() {
    val ref: String? = null
    val promotionCode: String? = null
    val argumentBundle: Bundle? = null
    val refererData: Bundle? = null
    val appLinkData: JSONObject? = null

    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?)
    }

    companion object {
        @JvmStatic
        fun fetchDeferredAppLinkData(context: Context, completionHandler: CompletionHandler) {
            Handler(Looper.getMainLooper()).post { completionHandler.onDeferredAppLinkDataFetched(null) }
        }
    }
}
