/*
 * Stand-in for Firebase Remote Config (not served; its server can't be reached). Values are the
 * in-app defaults given with setDefaultsAsync (an XML defaults map, as the real SDK reads it);
 * fetchAndActivate succeeds with nothing new, since there is no server to fetch from.
 */
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long)

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val values = HashMap<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { values[it] = parser.text.trim() }
                }
                XmlPullParser.END_TAG -> tag = null
            }
        }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    /**
     * Only "true", in any letter case, counts as true here; the library also reads values such as
     * "1", "yes" and "on" as true.
     */
    fun getBoolean(key: String): Boolean = values[key].toBoolean()

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** The running application, as the real SDK gets it from its FirebaseApp. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance ?: FirebaseRemoteConfig(
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        ).also { instance = it }
    }
}
