/*
 * Stand-in for the Facebook SDK's start-up calls. The real SDK needs a Facebook app id and its
 * Graph server, which this project doesn't have; here they only record that the SDK was started.
 */
package com.facebook

object FacebookSdk {
    var isInitialized = false
        private set
    private var autoInit = false

    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) {
        autoInit = flag
    }

    @JvmStatic
    fun fullyInitialize() {
        isInitialized = true
    }
}
