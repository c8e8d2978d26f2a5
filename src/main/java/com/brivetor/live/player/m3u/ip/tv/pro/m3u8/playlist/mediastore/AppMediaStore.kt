/*
 * Keeps two lists, the device's videos and their folders, in step with the media store. Building
 * an instance asks the scanner for a scan and registers a content observer, but runs no query
 * itself. Every observer callback and every outside call to updateMediaData launches getVideoData
 * on the IO dispatcher. getVideoData reads the video table, turns each row into VideoData and
 * folds it into a per-folder total through addFolderData. The results go into videoDataFlow and
 * videoFolderDataFlow, which hold empty lists until the first update finishes.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore.entities.VideoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppMediaStore(val context: Context) {

    companion object {

        /**
         * On Android 10 and later the volume-based content URI is used; older releases use the
         * fixed external video URI. Both the initial scan and the query read from this.
         */
        val videoUri: Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            else MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    }

    private val resolver = context.contentResolver

    /**
     * Coroutines started here run on the IO thread pool and are not tied to any screen's
     * lifecycle.
     */
    private val localScope = CoroutineScope(Dispatchers.IO)

    /**
     * Holds one query's output. Both lists come from the same cursor pass, so each folder's totals
     * match the videos list.
     */
    data class VideoScanResult(
        val folderData: List<VideoFolderData>,
        val videoData: List<VideoData>
    )

    /**
     * StateFlow keeps only the newest list and skips a value equal to the current one.
     */
    val videoDataFlow = MutableStateFlow<List<VideoData>>(arrayListOf())
    val videoFolderDataFlow = MutableStateFlow<List<VideoFolderData>>(listOf())

    init {

        MediaScannerConnection.scanFile(context, arrayOf(videoUri.path), null, null)
        // Every change callback reruns the full query rather than an incremental update.
        context.observeVideo {
            updateMediaData()
        }
    }

    fun updateMediaData() {
        // Each call starts its own coroutine. Overlapping calls each run a full query, and
        // whichever finishes last sets the flows.
        localScope.launch {
            val result = getVideoData()
            // Videos are emitted before folders, so the two flows can briefly disagree.
            videoDataFlow.emit(result.videoData)
            videoFolderDataFlow.emit(result.folderData)
        }
    }

    // Column order is relied on by index in getVideoData()
    private var videoProjection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.SIZE,
        MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Video.Media.DATE_MODIFIED,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.RESOLUTION
    )

    private fun getVideoData(): VideoScanResult {
        // Without permission both lists come back empty, and emitting them clears whatever the
        // flows held.
        if (!CheckWriteStorage.isPermissionGranted(context)) return VideoScanResult(listOf(), listOf())
        val query = resolver.query(
            videoUri,
            videoProjection,
            null,
            null,
            null
        )
        // A null cursor gives the same empty result as missing permission.
        if (query == null) return VideoScanResult(listOf(), listOf())
        val videoData = mutableListOf<VideoData>()
        val folderData = mutableListOf<VideoFolderData>()

        while (query.moveToNext()) {
            // Indexes 0 to 7 follow videoProjection: _ID, SIZE, TITLE, BUCKET_DISPLAY_NAME,
            // DATE_MODIFIED, DURATION, DATA, RESOLUTION.
            val id = query.getLong(0)
            val size = query.getLong(1)
            // Missing text columns become empty strings. Videos with no bucket name therefore
            // share one folder titled "".
            val title = query.getString(2)
                .orEmpty()
            val folder = query.getString(
                3
            ).orEmpty()
            // DATE_MODIFIED is stored in seconds, so it is scaled to milliseconds; for example, 60
            // becomes 60000.
            val lastModification =
                query.getLong(4) * 1000
            val duration =
                query.getLong(5)
            val path =
                query.getString(6).orEmpty()
            val resolution =
                query.getString(7)
                    .orEmpty()

            // DURATION is in milliseconds. Rows of 10 ms or less, including those reporting zero,
            // are dropped before any folder is counted.
            if (duration <= 10) continue

            // The row's URI is always built from the fixed external video URI plus the row's id,
            // whichever URI the query read.
            val contentUri =
                ContentUris

                    .withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)

            // "non" marks an unknown MIME type.
            val mimeType = resolver.getType(contentUri) ?: "non"
            val uiDuration = MediaUtils.convertToUiDuration(duration)


            val currentVideoData = VideoData(
                id = id,
                uri = contentUri,
                fileName = title,
                durationUI = uiDuration,
                duration = duration,
                folderName = folder,
                lastModification = lastModification,
                fileSize = size,
                path = path,
                type = mimeType,
                resolution = resolution,
            )

            videoData.add(currentVideoData)

            // Folder totals include only videos that passed the duration filter above.
            addFolderData(folderData, currentVideoData)

        }

        query.close()

        return VideoScanResult(folderData, videoData)

    }

    /**
     * Folders are matched by bucket display name only, so same-named folders on different paths
     * merge into one entry. Each video adds one to the count and its size to the total, and raises
     * lastModification if the video is newer.
     */
    private fun addFolderData(
        folderData: MutableList<VideoFolderData>,
        videoData: VideoData
    ) {
        // For example, videos of 10 and 20 bytes in bucket "Camera", modified at 1000 and 3000 ms,
        // leave one entry with items 2, fileSize 30 and lastModification 3000. The let block
        // yields Unit, never null, so add runs only when no entry matched.
        folderData.firstOrNull { it.title == videoData.folderName }
            ?.let {
                it.items = it.items.inc()
                if (it.lastModification < videoData.lastModification)
                    it.lastModification = videoData.lastModification
                it.fileSize = it.fileSize.plus(videoData.fileSize)
            }
            ?: folderData.add(
                VideoFolderData(
                    items = 1,
                    title = videoData.folderName,
                    lastModification = videoData.lastModification,
                    fileSize = videoData.fileSize
                )
            )
    }

}
