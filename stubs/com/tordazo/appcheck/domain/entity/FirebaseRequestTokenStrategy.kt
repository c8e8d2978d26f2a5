/*
 * Stand-in for the maker's App Check helper library (com.tordazo.appcheck), which no registry
 * serves: how a token is asked for. Basic(forceRefresh) asks for the current token.
 */
package com.tordazo.appcheck.domain.entity

sealed class FirebaseRequestTokenStrategy {
    data class Basic(val forceRefresh: Boolean) : FirebaseRequestTokenStrategy()
}
