/*
 * Runs Google Play in-app updates for one activity and picks the flexible or the immediate flow
 * from a Remote Config string. The constructor applies fetch settings and defaults, then fetches;
 * until that fetch succeeds the mode stays "flexible". triggerUpdate asks Play for update info and
 * starts the chosen flow when an update is available and that type is allowed. For flexible
 * updates, a listener waits for the download to finish and then installs it. The host activity
 * calls onResume to resume a started flow or finish a download, and onDestroy to drop the
 * listener.
 */
package com.test.iaus

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class InAppUpdates(private val activity: Activity) {

    /**
     * Any value other than the two known modes makes triggerUpdate and onResume only log an error.
     */
    private var actualUpdateType = FLEXIBLE

    private var firebaseRemoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    private val configSettings = remoteConfigSettings {
        // Values fetched within the last 120 seconds are reused instead of being fetched again.
        minimumFetchIntervalInSeconds = 2 * 60L
    }
    init {
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // The callback is tied to the activity's lifecycle; a triggerUpdate call before it
        // completes uses the earlier value.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    actualUpdateType = firebaseRemoteConfig.getString(REMOTE_CONFIG_KEY)
                    Log.d(TAG, "Config params: $actualUpdateType")

                } else {
                    Log.e(TAG, "Config params update failed")
                }
            }
    }
    /**
     * Created on first use by any update or lifecycle call.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(activity)}
    private val listener =
        InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                onUpdateDownloaded()
            }
        }

    companion object {
        private const val TAG = "InAppUpdates"
        private const val REMOTE_CONFIG_KEY = "in_app_update_type"
        private const val IMMEDIATE = "immediate"
        private const val FLEXIBLE = "flexible"
        /**
         * Passed to startUpdateFlowForResult so the activity can tell the two flows apart in its
         * result callback.
         */
        const val IMMEDIATE_UPDATE_REQUEST_CODE = 1004
        const val FLEXIBLE_UPDATE_REQUEST_CODE = 1003
    }

    fun triggerUpdate() {
        if (actualUpdateType == FLEXIBLE) {
            checkForFlexibleInappUpdate()
        } else if (actualUpdateType == IMMEDIATE) {
            checkForImmediateAppUpdate()
        } else  {
            Log.e(TAG, "Config params invalid")
        }
    }

    private fun onUpdateDownloaded() {
        // Unregistering here means each registration leads to at most one completion.
        appUpdateManager.unregisterListener(listener)
        // Completion is skipped while the activity is finishing.
        if (activity.isFinishing) return
        showDialogForCompleteUpdate()
    }

    private fun showDialogForCompleteUpdate() {
        // Calls completeUpdate directly, without a prompt; it installs the downloaded update and
        // restarts the app.
        appUpdateManager.completeUpdate()
    }

    private fun checkForFlexibleInappUpdate() {
        Log.d(TAG, "checkForFlexibleInappUpdate")
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    // Registered before the flow starts so the DOWNLOADED event is not missed.
                    appUpdateManager.registerListener(listener)

                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        FLEXIBLE_UPDATE_REQUEST_CODE,
                    )
                }
            }.addOnFailureListener {
            Log.d(TAG, "checkForImmediateAppUpdate error $it")
        }
    }

    private fun checkForImmediateAppUpdate() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    IMMEDIATE_UPDATE_REQUEST_CODE,
                )
            }
        }.addOnFailureListener { Log.d(TAG, "checkForImmediateAppUpdate error $it") }
    }

    fun onDestroy() {
        appUpdateManager.unregisterListener(listener)
    }

    fun onResume() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            Log.e(TAG, appUpdateInfo.updateAvailability().toString())
            // A flexible update finished downloading while the app was away, so it is installed
            // now.
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                Log.e(TAG, "InstallStatus.DOWNLOADED")
                onUpdateDownloaded()
            } else if (appUpdateInfo.updateAvailability() ==
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                Log.e(TAG, "UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS")
                if (actualUpdateType == FLEXIBLE) {
                    appUpdateManager.registerListener(listener)
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        FLEXIBLE_UPDATE_REQUEST_CODE,
                    )
                } else if (actualUpdateType == IMMEDIATE) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        IMMEDIATE_UPDATE_REQUEST_CODE,
                    )
                } else {
                    Log.e(TAG, "Config params invalid")
                }
            }
        }
    }

}
