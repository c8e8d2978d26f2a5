/*
 * Stand-in for the Facebook SDK's start-up calls. The real SDK needs a Facebook app id and its
 * Graph server, which this project doesn't have; here they do nothing.
 */
package com.facebook

object FacebookSdk {
    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) = Unit

    @JvmStatic
    fun fullyInitialize() = Unit
}
