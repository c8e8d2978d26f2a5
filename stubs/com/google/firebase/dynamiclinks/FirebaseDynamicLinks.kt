/*
 * Stand-in for Firebase Dynamic Links (the service is shut down and its -ktx part is not served).
 * A dynamic link reaches the app as a VIEW intent whose "link" query parameter holds the deep
 * link; that is read here without the server's help. Any other intent has no pending link.
 */
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(val link: Uri?) {
    val redirectUrl: String? = null
    val extensions: Bundle = Bundle()
    val utmParameters: Bundle = Bundle().apply {
        link?.queryParameterNames?.filter { it.startsWith("utm_") }?.forEach { putString(it, link.getQueryParameter(it)) }
    }
}

class FirebaseDynamicLinks private constructor() {
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        // A short link has no link parameter, so gives null here; the library resolves it through
        // its server.
        val link = intent?.data?.getQueryParameter("link")
        return Tasks.forResult(link?.let { PendingDynamicLinkData(Uri.parse(it)) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}
