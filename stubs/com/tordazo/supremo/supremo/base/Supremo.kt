/*
 * Stand-in for the Supremo ad SDK (com.tordazo.supremo), which no registry serves. It shows no
 * ads: every ad call goes straight on to the app's own callback.
 */
package com.tordazo.supremo.supremo.base

import android.app.Activity

object Supremo {
    fun showInter(activity: Activity, key: String, onClosed: () -> Unit) {
        onClosed()
    }
}
