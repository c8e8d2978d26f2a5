/*
 * Shows the device's video list and asks for storage access when it is missing. The list fragment
 * is added only on a fresh start, because after recreation the fragment manager restores it. A
 * granted permission makes AppMediaStore refresh its media data. A refusal only shows a long
 * toast, and the list stays as it is.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.AppMediaStore
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.CheckWriteStorage
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.fragments.MediaListFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util.firebase.FirebaseEvents
import dagger.hilt.android.AndroidEntryPoint
import org.koin.android.ext.android.get

/** The video player's start: the device's videos (MediaListFragment), once the app may read them. */
@AndroidEntryPoint(AppCompatActivity::class)
class MediaActivity : Hilt_MediaActivity() {

    /**
     * Resolved from Koin on first read, and the only read is in the permission callback, so it is
     * never created unless access is granted.
     */
    private val mediaStore: AppMediaStore by lazy { get() }

    /**
     * Registered as a field initializer so that it exists before the activity starts, because
     * registering for a result after that point throws.
     */
    private val askPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) mediaStore.updateMediaData()
        else Toast.makeText(this, R.string.media_permission_needed, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.media_title)
        FirebaseEvents.sendEventWithMessage(FirebaseEvents.VIDEO_PLAYER_OPEN)
        // Only on first creation: after a configuration change the restored fragment would
        // otherwise be replaced by a fresh instance and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MediaListFragment()).commit()
        }
        // Runs on every creation, recreation included, so a permission that is still missing is
        // asked for again after, for example, a rotation.
        if (!CheckWriteStorage.isPermissionGranted(this)) askPermission.launch(CheckWriteStorage.permission)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MediaActivity::class.java))
        }
    }
}
