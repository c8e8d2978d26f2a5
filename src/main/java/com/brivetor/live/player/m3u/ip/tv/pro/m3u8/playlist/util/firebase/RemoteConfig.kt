/*
 * Copies a boolean flag from Firebase Remote Config into companion state that can be read without
 * an instance. Constructing the class applies a one-hour minimum fetch interval and starts a
 * fetch-and-activate.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfig {

    private val remoteConfig = Firebase.remoteConfig
    private val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = 3600
    }

    init {
        fetch()
    }

    private fun fetch() {
        remoteConfig.setConfigSettingsAsync(configSettings)
        fetchPremium()
    }


    private fun fetchPremium() {
        // Only a successful fetch updates the flag; until then, or if the fetch fails,
        // isPremiumDisabled() returns false.
        remoteConfig.fetchAndActivate().addOnSuccessListener {
            isPremiumDisabled = remoteConfig.getBoolean(KEY_PREMIUM)
        }
    }

    companion object {
        private var isPremiumDisabled: Boolean = false
        private const val KEY_PREMIUM = "isPremiumDisabled"

        fun isPremiumDisabled(): Boolean {
            return isPremiumDisabled
        }
    }
}
