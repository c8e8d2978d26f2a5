/*
 * Reads the UTM campaign, medium and source from three places (the activity's launch URI,
 * Facebook's deferred app link and Firebase's dynamic link), puts each into its own
 * CompletableDeferred, and reports the merged result to Firebase Analytics. The coroutine started
 * in init suspends on these deferreds, so nothing is logged until checkData has run and the
 * callbacks it registers have fired. Each deferred is completed at most once, so on later
 * checkData calls the first values are kept.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.os.bundleOf
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeepLinkHandler(private val context: Context) {

    /**
     * Set by the first non-null Firebase dynamic link result so that a later success callback on
     * this instance is ignored.
     */
    private var dynamicLinkHandled = false
    var dataIsReady = false
    /**
     * Runs on the main dispatcher, so the awaiting coroutine and the analytics calls stay on the
     * UI thread.
     */
    private val localScope = CoroutineScope(Dispatchers.Main)
    private val LOG = "DeepLinkHandlerLog"
    val analytics = Firebase.analytics

    /**
     * One deferred per key and source. Completing one with null means that source has no value for
     * that key and lets the merge fall through to the next source.
     */
    private val intentCampaign : CompletableDeferred<String?> = CompletableDeferred()
    private val intentMedium : CompletableDeferred<String?> = CompletableDeferred()
    private val intentSource : CompletableDeferred<String?> = CompletableDeferred()

    private val firebaseCampaign : CompletableDeferred<String?> = CompletableDeferred()
    private val firebaseMedium : CompletableDeferred<String?> = CompletableDeferred()
    private val firebaseSource : CompletableDeferred<String?> = CompletableDeferred()

    private val facebookCampaign : CompletableDeferred<String?> = CompletableDeferred()
    private val facebookMedium : CompletableDeferred<String?> = CompletableDeferred()
    private val facebookSource : CompletableDeferred<String?> = CompletableDeferred()


    /**
     * Because the elvis operator short-circuits, a later source is awaited only when the earlier
     * one gave null. If the intent carries all three keys, the Facebook and Firebase results are
     * never waited for.
     */
    init {
        localScope.launch {
            // Intent data wins, then Facebook, then Firebase
            val campaign = intentCampaign.await() ?: facebookCampaign.await() ?: firebaseCampaign.await()
            val medium = intentMedium.await() ?: facebookMedium.await() ?: firebaseMedium.await()
            val source = intentSource.await() ?: facebookSource.await() ?: firebaseSource.await()
            // The same bundle, holding all three merged values (some possibly null), goes with
            // every event logged below.
            val bundle = bundleOf(
                "utm_campaign" to campaign,
                "utm_medium" to medium,
                "utm_source" to source
            )
            // Each non-null value is also used as an event name, so up to three events are logged.
            // If two values are equal, the same event name is logged twice.
            campaign?.let { value -> analytics.logEvent(value.toEventName(), bundle) }
            medium?.let { value -> analytics.logEvent(value.toEventName(), bundle) }
            source?.let { value -> analytics.logEvent(value.toEventName(), bundle) }
            Log.d(LOG, "---------------------------> rez Data : utm_campaign: ${campaign?.toEventName()}, utm_medium: ${medium?.toEventName()}, utm_source: ${source?.toEventName()},")
        }

    }

    /**
     * Lowercases with the device locale and swaps spaces for underscores. For example, "Summer
     * Sale" becomes "summer_sale".
     */
    fun String.toEventName(): String {
        return this.lowercase(Locale.getDefault()).replace(" ", "_")
    }

    /**
     * Starts all three lookups. The intent values are completed at once, while the Facebook and
     * Firebase values are completed later from their callbacks.
     */
    fun checkData(intent: Intent, activity: Activity) {
        // The SDK is initialised before the deferred app link fetch that depends on it.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The callback gets null when there is no deferred link. The safe calls then leave every
        // value null, so the Facebook deferreds still complete and the merge is not blocked.
        AppLinkData.fetchDeferredAppLinkData(activity) { facebookAppLinkData ->
            Log.d(LOG, "facebookAppLinkData1: ${facebookAppLinkData?.ref}")
            Log.d(LOG, "facebookAppLinkData2: ${facebookAppLinkData?.promotionCode}")
            Log.d(LOG, "facebookAppLinkData3: ${facebookAppLinkData?.argumentBundle}")
            Log.d(LOG, "facebookAppLinkData4: ${facebookAppLinkData?.refererData}")
            Log.d(LOG, "facebookAppLinkData5: ${facebookAppLinkData?.appLinkData}")

            // These values come from the link's JSON. opt gives null for a missing key, so a key
            // that is absent stays null.
            var campaign = facebookAppLinkData?.appLinkData?.opt("utm_campaign")?.toString()
            var medium = facebookAppLinkData?.appLinkData?.opt("utm_medium")?.toString()
            var source = facebookAppLinkData?.appLinkData?.opt("utm_source")?.toString()
            Log.d(LOG,"fb1: utm_campaign: $campaign, utm_medium: $medium, utm_source: $source,")

            val argumentCampaign = facebookAppLinkData?.argumentBundle?.getString("utm_campaign")
            val argumentMedium = facebookAppLinkData?.argumentBundle?.getString("utm_medium")
            val argumentSource = facebookAppLinkData?.argumentBundle?.getString("utm_source")
            Log.d(LOG, "fb2: utm_campaign: $argumentCampaign, utm_medium: $argumentMedium, utm_source: $argumentSource,")

            val refererCampaign = facebookAppLinkData?.refererData?.getString("utm_campaign")
            val refererMedium = facebookAppLinkData?.refererData?.getString("utm_medium")
            val refererSource = facebookAppLinkData?.refererData?.getString("utm_source")
            Log.d(LOG, "fb3: utm_campaign: $refererCampaign, utm_medium: $refererMedium, utm_source: $refererSource,")

            // Per key, the argument bundle wins over the referer data, and both win over the JSON
            // value. For example, JSON "a", argument null and referer "b" gives "b".
            if (argumentCampaign != null) campaign = argumentCampaign
            else if (refererCampaign != null) campaign = refererCampaign

            if (argumentMedium != null) medium = argumentMedium
            else if (refererMedium != null) medium = refererMedium

            if (argumentSource != null) source = argumentSource
            else if (refererSource != null) source = refererSource
            Log.d(LOG, "fb rez: utm_campaign: $campaign, utm_medium: $medium, sutm_source: $source,")

            if (!facebookCampaign.isCompleted) facebookCampaign.complete(campaign)
            if (!facebookMedium.isCompleted) facebookMedium.complete(medium)
            if (!facebookSource.isCompleted) facebookSource.complete(source)
        }

        Log.d(LOG, "intent1: ${activity.intent.data}")
        Log.d(LOG, "intent3: ${activity.intent.data?.query}")
        Log.d(LOG, "intent4: ${activity.intent.data?.host}")
        Log.d(LOG, "intent5: ${activity.intent.data?.encodedPath}")

        // The values come from the activity's own intent. The intent parameter is only passed to
        // Firebase below. getQueryParameter returns null when the URI or the key is missing.
        val campaign = activity.intent.data?.getQueryParameter("utm_campaign")
        val medium = activity.intent.data?.getQueryParameter("utm_medium")
        val source = activity.intent.data?.getQueryParameter("utm_source")
        if (!intentCampaign.isCompleted) intentCampaign.complete(campaign)
        if (!intentMedium.isCompleted) intentMedium.complete(medium)
        if (!intentSource.isCompleted) intentSource.complete(source)
        Log.d(LOG,"intent data: utm_campaign: $campaign, utm_medium: $medium, utm_source: $source,")

        // Success and failure both complete the Firebase deferreds, so the merge coroutine is not
        // left waiting when no dynamic link exists or the lookup fails.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                Log.d(LOG, "Firebase1-------> ${pendingDynamicLinkData?.link}")
                Log.d(LOG, "Firebase2-------> ${pendingDynamicLinkData?.redirectUrl}")
                Log.d(LOG, "Firebase3-------> ${pendingDynamicLinkData?.link?.query}")
                Log.d(LOG, "Firebase4-------> ${pendingDynamicLinkData?.utmParameters}")
                Log.d(LOG, "Firebase5-------> ${pendingDynamicLinkData?.extensions}")
                pendingDynamicLinkData?.let { linkData ->
                    Log.d(LOG, "pendingDynamicLinkData != null")
                    // The return leaves only this listener call, which makes a repeat delivery a
                    // no-op.
                    if (dynamicLinkHandled) return@addOnSuccessListener else dynamicLinkHandled = true


                    val campaign = linkData.link?.getQueryParameter("utm_campaign")
                    val medium = linkData.link?.getQueryParameter("utm_medium")
                    val source = linkData.link?.getQueryParameter("utm_source")
                    if (!firebaseCampaign.isCompleted) firebaseCampaign.complete(campaign)
                    if (!firebaseMedium.isCompleted) firebaseMedium.complete(medium)
                    if (!firebaseSource.isCompleted) firebaseSource.complete(source)
                    Log.d(LOG, "firebase data : utm_campaign: $campaign, utm_medium: $medium, utm_source: $source,")
                } ?: run {
                    Log.d(LOG, "pendingDynamicLinkData == null")
                    // A successful lookup with no link counts as "no value" for all three keys.
                    if (!firebaseCampaign.isCompleted) firebaseCampaign.complete(null)
                    if (!firebaseMedium.isCompleted) firebaseMedium.complete(null)
                    if (!firebaseSource.isCompleted) firebaseSource.complete(null)
                }
            }
            .addOnFailureListener(activity) { e ->
                if (!firebaseCampaign.isCompleted) firebaseCampaign.complete(null)
                if (!firebaseMedium.isCompleted) firebaseMedium.complete(null)
                if (!firebaseSource.isCompleted) firebaseSource.complete(null)
                Log.d(LOG, "error : ${e.message}")
            }
    }
}
