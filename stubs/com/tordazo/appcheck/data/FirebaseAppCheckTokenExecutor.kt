/*
 * Stand-in for the maker's App Check helper library (com.tordazo.appcheck). Firebase App Check
 * (device attestation) can't be had here, so this plays its debug provider: the token is made on
 * this device once and kept for the process, and forceRefresh makes a new one.
 */
package com.tordazo.appcheck.data

import com.tordazo.appcheck.domain.entity.FirebaseRequestTokenStrategy
import java.util.UUID

class FirebaseAppCheckTokenExecutor(private val strategy: FirebaseRequestTokenStrategy) {

    /** The App Check token to send, obtained synchronously. */
    fun getToken(): String = synchronized(Companion) {
        val force = (strategy as? FirebaseRequestTokenStrategy.Basic)?.forceRefresh == true
        if (force || token == null) token = "debug-" + UUID.randomUUID()
        token!!
    }

    companion object {
        private var token: String? = null
    }
}
