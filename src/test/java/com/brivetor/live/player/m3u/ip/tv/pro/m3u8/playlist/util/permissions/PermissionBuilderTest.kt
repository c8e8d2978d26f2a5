/*
 * Checks how PermissionBuilder turns the system's answer into a single listener call: granted,
 * denied, or don't ask again. Each answer opens a new activity, builds the builder while the
 * activity is only created, sets whether a rationale should be shown, requests, and then answers
 * the recorded request by hand through onRequestPermissionsResult.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionBuilderTest {

    private val permission = Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Requests [permission] (and [grantedToo], which the user grants), answers the system's
     * request, and returns what the listener heard.
     */
    private fun answer(granted: Boolean, rationale: Boolean, grantedToo: String? = null): String {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val heard = ArrayList<String>()
        // The builder and its listener are set up before start() and resume().
        val builder = PermissionBuilder(activity).setPermissions(listOfNotNull(permission, grantedToo).toTypedArray())
            .setPermissionListener(object : PermissionBuilder.PermissionResultListener {
                override fun onPermissionGranted() { heard += "granted" }
                override fun onPermissionDenied() { heard += "denied" }
                override fun onDoNotAskAgain() { heard += "don't ask again" }
            })
        controller.start().resume()
        // Must be set before the request; denied without a rationale is what counts as don't ask
        // again.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(permission, rationale)
        builder.request()
        val request = shadowOf(activity).lastRequestedPermission
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Only index 0, the permission under test, gets the chosen result; any other permission is
        // granted.
        val results = IntArray(request.requestedPermissions.size) { if (it == 0) result else PackageManager.PERMISSION_GRANTED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        // single() also fails the test if the listener was called more than once or not at all.
        return heard.single()
    }

    @Test
    fun theAnswerIsReportedAsGrantedDeniedOrDoNotAskAgain() {
        assertEquals("granted", answer(granted = true, rationale = false))
        assertEquals("denied", answer(granted = false, rationale = true))
        assertEquals("don't ask again", answer(granted = false, rationale = false))
        // A denied permission beside a granted one still reports denied.
        assertEquals("denied", answer(granted = false, rationale = true, grantedToo = Manifest.permission.CAMERA))
    }
}
