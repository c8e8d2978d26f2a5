/*
 * Stand-in for Firebase Analytics. Google Analytics is a server this project can't reach, and the
 * served SDK needs a Firebase project's google-services config, which the project doesn't have.
 * Events are written to the log and kept in memory (newest last) instead of being uploaded.
 */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    val events: MutableList<Pair<String, Bundle?>> = ArrayList()

    /**
     * Keeps every event, where the library drops events with invalid or reserved names.
     */
    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun getInstance(): FirebaseAnalytics = instance
    }
}
