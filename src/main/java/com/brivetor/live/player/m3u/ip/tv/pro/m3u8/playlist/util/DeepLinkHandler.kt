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

/**
 * Collects utm_campaign, utm_medium and utm_source from the launch intent, the Facebook deferred
 * app link and the Firebase dynamic link, then logs one Analytics event for each resolved value.
 */
class DeepLinkHandler(private val context: Context) {

    private var check = false
    var dataIsReady = false
    private val localScope = CoroutineScope(Dispatchers.Main)
    private val LOG = "DeepLinkHandlerLog"
    val analytics = Firebase.analytics

    private val intentData1 : CompletableDeferred<String?> = CompletableDeferred()
    private val intentData2 : CompletableDeferred<String?> = CompletableDeferred()
    private val intentData3 : CompletableDeferred<String?> = CompletableDeferred()

    private val firebaseData1 : CompletableDeferred<String?> = CompletableDeferred()
    private val firebaseData2 : CompletableDeferred<String?> = CompletableDeferred()
    private val firebaseData3 : CompletableDeferred<String?> = CompletableDeferred()

    private val facebookData1 : CompletableDeferred<String?> = CompletableDeferred()
    private val facebookData2 : CompletableDeferred<String?> = CompletableDeferred()
    private val facebookData3 : CompletableDeferred<String?> = CompletableDeferred()


    init {
        // A source is awaited only if every higher source gave null for that key, so logging waits
        // until those sources have completed; a non-null intent value needs no wait.
        localScope.launch {
            // Intent data wins, then Facebook, then Firebase
            val data1 = intentData1.await() ?: facebookData1.await() ?: firebaseData1.await()
            val data2 = intentData2.await() ?: facebookData2.await() ?: firebaseData2.await()
            val data3 = intentData3.await() ?: facebookData3.await() ?: firebaseData3.await()
            // All three events share this bundle, which may hold null entries for keys no source
            // supplied.
            val bundle = bundleOf(
                "utm_campaign" to data1,
                "utm_medium" to data2,
                "utm_source" to data3
            )
            // The normalised value itself becomes the event name.
            data1?.let { b -> analytics.logEvent(b.toSt(), bundle) }
            data2?.let { b -> analytics.logEvent(b.toSt(), bundle) }
            data3?.let { b -> analytics.logEvent(b.toSt(), bundle) }
            Log.d(LOG, "---------------------------> rez Data : utm_campaign: ${data1?.toSt()}, utm_medium: ${data2?.toSt()}, utm_source: ${data3?.toSt()},")
        }

    }

    /**
     * Lowercases with the default locale and swaps spaces for underscores, e.g. "Summer Sale"
     * becomes "summer_sale".
     */
    fun String.toSt(): String {
        return this.lowercase(Locale.getDefault()).replace(" ", "_")
    }

    /**
     * Each deferred keeps its first value, so later calls cannot change what the single init
     * coroutine logs.
     */
    fun checkData(intent: Intent, activity: Activity) {
        FacebookSdk.setAutoInitEnabled(true)
        // The SDK is initialised before the fetch because fetchDeferredAppLinkData relies on it.
        FacebookSdk.fullyInitialize()
        AppLinkData.fetchDeferredAppLinkData(activity) { facebookAppLinkData ->
            Log.d(LOG, "facebookAppLinkData1: ${facebookAppLinkData?.ref}")
            Log.d(LOG, "facebookAppLinkData2: ${facebookAppLinkData?.promotionCode}")
            Log.d(LOG, "facebookAppLinkData3: ${facebookAppLinkData?.argumentBundle}")
            Log.d(LOG, "facebookAppLinkData4: ${facebookAppLinkData?.refererData}")
            Log.d(LOG, "facebookAppLinkData5: ${facebookAppLinkData?.appLinkData}")

            var fb1 = facebookAppLinkData?.appLinkData?.opt("utm_campaign")?.toString()
            var fb2 = facebookAppLinkData?.appLinkData?.opt("utm_medium")?.toString()
            var fb3 = facebookAppLinkData?.appLinkData?.opt("utm_source")?.toString()
            Log.d(LOG,"fb1: utm_campaign: $fb1, utm_medium: $fb2, utm_source: $fb3,")

            val fb4 = facebookAppLinkData?.argumentBundle?.getString("utm_campaign")
            val fb5 = facebookAppLinkData?.argumentBundle?.getString("utm_medium")
            val fb6 = facebookAppLinkData?.argumentBundle?.getString("utm_source")
            Log.d(LOG, "fb2: utm_campaign: $fb4, utm_medium: $fb5, utm_source: $fb6,")

            val fb7 = facebookAppLinkData?.refererData?.getString("utm_campaign")
            val fb8 = facebookAppLinkData?.refererData?.getString("utm_medium")
            val fb9 = facebookAppLinkData?.refererData?.getString("utm_source")
            Log.d(LOG, "fb3: utm_campaign: $fb7, utm_medium: $fb8, utm_source: $fb9,")

            // For each key, argumentBundle wins, then refererData, then the appLinkData value read
            // above.
            if (fb4 != null) fb1 = fb4
            else if (fb7 != null) fb1 = fb7

            if (fb5 != null) fb2 = fb5
            else if (fb8 != null) fb2 = fb8

            if (fb6 != null) fb3 = fb6
            else if (fb9 != null) fb3 = fb9
            Log.d(LOG, "fb rez: utm_campaign: $fb1, utm_medium: $fb2, sutm_source: $fb3,")

            // CompletableDeferred can be completed from the callback thread; a null here lets that
            // key fall through to Firebase.
            if (!facebookData1.isCompleted) facebookData1.complete(fb1)
            if (!facebookData2.isCompleted) facebookData2.complete(fb2)
            if (!facebookData3.isCompleted) facebookData3.complete(fb3)
        }

        Log.d(LOG, "intent1: ${activity.intent.data}")
        Log.d(LOG, "intent3: ${activity.intent.data?.query}")
        Log.d(LOG, "intent4: ${activity.intent.data?.host}")
        Log.d(LOG, "intent5: ${activity.intent.data?.encodedPath}")

        // These are read from activity.intent, not from the intent argument that is passed to
        // Firebase below.
        val data1 = activity.intent.data?.getQueryParameter("utm_campaign")
        val data2 = activity.intent.data?.getQueryParameter("utm_medium")
        val data3 = activity.intent.data?.getQueryParameter("utm_source")
        if (!intentData1.isCompleted) intentData1.complete(data1)
        if (!intentData2.isCompleted) intentData2.complete(data2)
        if (!intentData3.isCompleted) intentData3.complete(data3)
        Log.d(LOG,"intent data: utm_campaign: $data1, utm_medium: $data2, utm_source: $data3,")

        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(activity) { pendingDynamicLinkData ->
                Log.d(LOG, "Firebase1-------> ${pendingDynamicLinkData?.link}")
                Log.d(LOG, "Firebase2-------> ${pendingDynamicLinkData?.redirectUrl}")
                Log.d(LOG, "Firebase3-------> ${pendingDynamicLinkData?.link?.query}")
                Log.d(LOG, "Firebase4-------> ${pendingDynamicLinkData?.utmParameters}")
                Log.d(LOG, "Firebase5-------> ${pendingDynamicLinkData?.extensions}")
                pendingDynamicLinkData?.let { pendingDynamicLinkData2 ->
                    Log.d(LOG, "pendingDynamicLinkData != null")
                    // Only the first non-null dynamic link is processed.
                    if (check) return@addOnSuccessListener else check = true


                    val data1 = pendingDynamicLinkData2.link?.getQueryParameter("utm_campaign")
                    val data2 = pendingDynamicLinkData2.link?.getQueryParameter("utm_medium")
                    val data3 = pendingDynamicLinkData2.link?.getQueryParameter("utm_source")
                    if (!firebaseData1.isCompleted) firebaseData1.complete(data1)
                    if (!firebaseData2.isCompleted) firebaseData2.complete(data2)
                    if (!firebaseData3.isCompleted) firebaseData3.complete(data3)
                    Log.d(LOG, "firebase data : utm_campaign: $data1, utm_medium: $data2, utm_source: $data3,")
                } ?: run {
                    Log.d(LOG, "pendingDynamicLinkData == null")
                    // With no link, the Firebase values resolve to null so the awaiting coroutine
                    // can finish.
                    if (!firebaseData1.isCompleted) firebaseData1.complete(null)
                    if (!firebaseData2.isCompleted) firebaseData2.complete(null)
                    if (!firebaseData3.isCompleted) firebaseData3.complete(null)
                }
            }
            .addOnFailureListener(activity) { e ->
                if (!firebaseData1.isCompleted) firebaseData1.complete(null)
                // A failure also resolves to null, so the coroutine is not left suspended.
                if (!firebaseData2.isCompleted) firebaseData2.complete(null)
                if (!firebaseData3.isCompleted) firebaseData3.complete(null)
                Log.d(LOG, "error : ${e.message}")
            }
    }
}
