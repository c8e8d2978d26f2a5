/*
 * Requests a set of runtime permissions through the Activity Result API and reports the outcome to
 * one listener as granted, denied or do-not-ask-again. The launcher is registered at construction,
 * so the builder must be created before the activity is started. Call setPermissions before
 * request, and set the listener before the result arrives. Static helpers check the current grant
 * state without making a request.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class PermissionBuilder(
    fragmentActivity: FragmentActivity
) {
    private var permissions: Array<String>? = null
    private var permissionResultListener: PermissionResultListener? = null
    private var requestPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    init {
        requestPermissionLauncher = fragmentActivity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grantResults: Map<String, @JvmSuppressWildcards Boolean> ->
            handleResult(fragmentActivity, grantResults)
        }
    }

    private fun handleResult(
        fragmentActivity: FragmentActivity,
        grantResults: Map<String, Boolean>,
    ) {
        // Any false value in the result map counts as a denial, so one refused permission among
        // several gives a denied callback.
        when (grantResults.containsValue(false)) {
            true -> {
                // No rationale to show for a denied permission means the user chose not to be asked
                // again
                permissions?.filter { grantResults[it] == false }?.forEach {
                    if (!fragmentActivity.shouldShowRequestPermissionRationale(it)) {
                        permissionResultListener?.onDoNotAskAgain()
                        // The return exits handleResult, so onPermissionDenied is skipped once any
                        // denied permission has no rationale. For example, if camera is
                        // permanently refused and microphone is merely denied, only
                        // onDoNotAskAgain is reported.
                        return
                    }
                }
                permissionResultListener?.onPermissionDenied()
            }

            // An empty result map also reaches this branch and reports granted.
            false -> permissionResultListener?.onPermissionGranted()
        }
    }

    companion object {
        fun isGranted(context: Context, permissions: Array<String>): Boolean {
            // Stops at the first permission not granted; an empty array returns true.
            permissions.forEach {
                if (!isGranted(context, it)) return false
            }
            return true
        }

        /**
         * Determine whether the requested permission has been granted.
         *
         * @param context Context or Activity
         * @param permission the permission string to check
         * @return True of false whether the requested permission has been granted
         */
        fun isGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun setPermissions(permissions: Array<String>): PermissionBuilder {
        this.permissions = permissions
        return this
    }

    fun request() {
        // Does nothing if setPermissions was never called.
        requestPermissionLauncher?.launch(permissions ?: return)
    }

    fun setPermissionListener(permissionResultListener: PermissionResultListener): PermissionBuilder {
        this.permissionResultListener = permissionResultListener
        return this
    }

    interface PermissionResultListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
        fun onDoNotAskAgain()
    }
}
