/*
 * Helpers that pass content to other apps through chooser intents. Text shares combine the
 * share-message resource, with the app name filled in, and the store listing link, optionally
 * preceded by playlist or channel URLs. Video shares send content URIs. For video items, the
 * MediaStore content URI kept in the thumbnail field is resolved to a file path by
 * getRealPathFromURI, and FileProvider then wraps that path under the app's provider authority.
 * The file also holds the in-app review flow with a store-page fallback, a dp-to-pixel conversion
 * and visibility shortcuts for views.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.loader.content.CursorLoader

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManagerFactory
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.EditAdapterModel
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.entities.VideoFormat
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities.VideoData

import torlezo.database.VideoItem

import java.io.File

const val BANNER_ID = "UlFPXFBLW1JAW1dAWFRINFRJX1FJUlNBX1BAXVRMW1U="
const val INTERSTITIAL_AD_ID = "UlFPXFBLW1JAW1dAWFRINFRJXlVMX1VAXF1PXlVNWVU="

private const val TAG = "Utils"

/**
 * Converts dp to pixels with the system display density, adding 0.5 before truncation so the
 * result rounds to the nearest pixel: 3.dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5.
 */
val Int.dp: Int
    get() {
        val resources = Resources.getSystem()
        return (this * resources.displayMetrics.density + 0.5f).toInt()
    }

/**
 * Requests a review flow and launches it only when the request succeeds. onComplete runs after
 * that launched flow completes, so it is not invoked on the failure path. If the request fails,
 * the store listing opens instead: first through the market scheme, then through the web URL if
 * starting the first intent throws. A toast follows either way.
 */
fun rateApp(activity: Activity, onComplete: () -> Unit = {}) {
    val manager = ReviewManagerFactory.create(activity)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { requestTask ->
        if (requestTask.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = requestTask.result
            val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
            flow.addOnCompleteListener { flowTask ->
                Log.e(TAG, "rateApp: ", flowTask.exception)
                onComplete.invoke()
            }
        } else {
            // The review flow could not be requested, fall back to the store page.

            Log.e(TAG, "rateApp: ", requestTask.exception)

            val goToMarket = Intent(Intent.ACTION_VIEW)
            goToMarket.data = Uri.parse("market://details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist")

            try {
                activity.startActivity(goToMarket)
            } catch (e: Exception) {
                goToMarket.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist")
                activity.startActivity(goToMarket)
            }

            Toast.makeText(
                activity,
                R.string.rate_us,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}


/**
 * Views
 * **/
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also removes the view from layout, so neighbouring views take its space, unlike INVISIBLE.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * String
 * **/
fun String.formatUrl(videoFormat: VideoFormat): Boolean {
    return contains(videoFormat.format)
}


/**
 * The message is the share resource with the app name formatted into its placeholder, then the
 * store link on a new line.
 */
fun shareApp(activity: Activity) {
    var shareMessage = activity.getString(R.string.share_app_message)
    shareMessage = String.format(shareMessage, activity.getString(R.string.app_name))
    shareMessage =
        shareMessage + " \nhttps://play.google.com/store/apps/details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist"
    val shareIntent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, shareMessage)
        .setType("text/plain")
    activity.startActivity(Intent.createChooser(shareIntent, "Share app..."))
}

fun shareApp(activity: Activity, path: String, isVideo: Boolean) {
    var intent = Intent(Intent.ACTION_SEND)
    intent.type = "video/*"
    val uri = FileProvider.getUriForFile(
        activity,
        "com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.provider",
        File(path)
    )

    intent.putExtra(Intent.EXTRA_STREAM, uri)
    activity.startActivity(Intent.createChooser(intent, "Message"))
}

/**
 * A null, empty or "temp" url counts as a local playlist with nothing to share, so only a toast
 * appears. Otherwise the url leads the message, followed by the share text and the store link.
 */
fun sharePlayList(activity: Activity, url: String?) {

    if (url == null || url == "" || url == "temp") {
        Toast.makeText(activity, "it is local file", Toast.LENGTH_SHORT).show()
    } else {
        val shareMessage = url + "\n" + activity.getString(R.string.share_app_message, activity.getString(R.string.app_name)) +
                "\nhttps://play.google.com/store/apps/details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist"
        val shareIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, shareMessage)
            .setType("text/plain")
        activity.startActivity(Intent.createChooser(shareIntent, "Share playListUrl..."))
    }
}

/**
 * Joins each selected playlist URL, each followed by a blank line, into one text. An empty
 * selection leaves url empty and ends in the toast. Every item must reach a non-null file through
 * the chain, or the !! throws.
 */
fun sharePlaylistsMultiple(activity: Activity, value: List<EditAdapterModel>) {

    var url = ""
    value.forEach {
        url += "${it.iptvItemUI?.menuDrawerItem?.ipTvFile!!.url}\n\n"
    }

    if (url == null || url == "" || url == "temp") {
        Toast.makeText(activity, "it is local file", Toast.LENGTH_SHORT).show()
    } else {
        val shareMessage = url + "\n" + activity.getString(R.string.share_app_message, activity.getString(R.string.app_name)) +
                "\nhttps://play.google.com/store/apps/details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist"
        val shareIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, shareMessage)
            .setType("*/*")
        activity.startActivity(Intent.createChooser(shareIntent, "Share playListUrl..."))
    }

}

/**
 * Built like the playlist version but from each channel's stream URL. A missing channel item or
 * URL is written into the text as "null" rather than skipped, because the template stringifies it.
 */
fun shareChannelsMultiple(activity: Activity, value: List<EditAdapterModel>) {

    var url = ""
    value.forEach {
        url += "${it.channelItem?.streamURL}\n\n"
    }

    if (url == null || url == "" || url == "temp") {
        Toast.makeText(activity, "it is local file", Toast.LENGTH_SHORT).show()
    } else {
        val shareMessage = url + "\n" + activity.getString(R.string.share_app_message, activity.getString(R.string.app_name)) +
                "\nhttps://play.google.com/store/apps/details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist"
        val shareIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, shareMessage)
            .setType("*/*")
        activity.startActivity(Intent.createChooser(shareIntent, "Share playListUrl..."))
    }

}

/**
 * Sends every resolvable item in one multiple-stream intent. Because unresolved items are dropped,
 * the list given to the chooser can be shorter than the selection, or empty. Each item needs a
 * non-null thumbnail, or the !! throws.
 */
fun shareVideoItemMultiple(activity: Activity, value: List<EditAdapterModel>) {

    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
    shareIntent.type = "video/*"

    val uris = ArrayList<Uri>()
    value.forEach {
        // Each thumbnail must be a content URI; one that MediaStore resolves to no file path is
        // left out. The path must lie under a path configured for this provider authority;
        // otherwise getUriForFile throws.
        val realPath = getRealPathFromURI(activity, Uri.parse(it.videoItem?.thumbnail!!)) ?: return@forEach

        uris.addAll(
            listOf(
                FileProvider.getUriForFile(
                    activity,
                    "com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.provider",
                    File(realPath)
                )
            )
        )
    }
    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    activity.startActivity(Intent.createChooser(shareIntent, "Share to"))
}

/**
 * Each VideoData already carries a shareable uri, so no path lookup or FileProvider step is
 * needed. Every item must have videoData, or the !! throws.
 */
fun shareVideoDataMultiple(activity: Activity, value: List<EditAdapterModel>) {

    val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
    shareIntent.type = "video/*"

    val uris = ArrayList<Uri>()
    value.forEach {
        uris.addAll(listOf(it.videoData!!.uri))
    }

    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    activity.startActivity(Intent.createChooser(shareIntent, "Share to"))
}

fun shareVideoData(activity: Activity, videoData: VideoData) {

    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "video/*"

    shareIntent.putExtra(Intent.EXTRA_STREAM, videoData.uri)

    activity.startActivity(Intent.createChooser(shareIntent, "Share to"))
}

/**
 * Single-item form of the thumbnail-to-FileProvider route. When no file path is found, it shows a
 * file-not-found toast and returns without opening the chooser.
 */
fun shareVideoItem(activity: Activity, videoItem: VideoItem) {

    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "video/*"

    val realPath = getRealPathFromURI(activity, Uri.parse(videoItem.thumbnail))
        ?: return Toast.makeText(activity, R.string.file_not_found, Toast.LENGTH_SHORT).show()
    val contentUri = FileProvider.getUriForFile(
        activity,
        "com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.provider",
        File(realPath)

    )
    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(contentUri.toString()))
    activity.startActivity(Intent.createChooser(shareIntent, "Share to"))
}

/**
 * Reads the data column of the first row returned for the URI. loadInBackground runs the query on
 * the calling thread, so this blocks. A null cursor throws through the !!. A provider without that
 * column makes getColumnIndexOrThrow throw IllegalArgumentException.
 */
fun getRealPathFromURI(context: Context, contentUri: Uri): String? {
    val proj = arrayOf(MediaStore.Images.Media.DATA)
    val cursor = CursorLoader(context, contentUri, proj, null, null, null).loadInBackground()
    val columnIndex = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
    // If the query matched no row, moveToFirst returns false and there is no path.
    val path = if (cursor.moveToFirst()) cursor.getString(columnIndex) else null
    cursor.close()
    return path
}

/**
 * Builds the same text as the one-argument overload, with a non-empty url appended on its own line
 * after the store link. A null or empty url yields exactly that overload's text.
 */
fun shareApp(activity: Activity, url: String?) {

    Log.d(TAG, "shareApp: $url")

    var shareMessage = activity.getString(R.string.share_app_message)
    shareMessage = String.format(shareMessage, activity.getString(R.string.app_name))
    shareMessage =
        shareMessage + if (!url.isNullOrEmpty()) " \nhttps://play.google.com/store/apps/details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist" + "\n" + url else " \nhttps://play.google.com/store/apps/details?id=com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist"
    val shareIntent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, shareMessage)
        .setType("text/plain")
    activity.startActivity(Intent.createChooser(shareIntent, "Share app..."))
}
