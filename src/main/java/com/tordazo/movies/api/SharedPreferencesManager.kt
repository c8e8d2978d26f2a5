/*
 * Wraps one private preferences file named "appcheck" for storing and reading strings. init must
 * run before any other call, because reading the unassigned lateinit prefs throws
 * UninitializedPropertyAccessException.
 */
package com.tordazo.movies.api

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesManager {
    private const val PREFS_NAME = "appcheck"
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String) {
        // apply commits in memory at once and writes to disk asynchronously.
        prefs.edit().putString(key, value).apply()
    }

    fun getString(key: String, defaultValue: String? = null): String? {
        return prefs.getString(key, defaultValue)
    }
}
