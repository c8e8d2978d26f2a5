/*
 * Renames a MediaStore item by writing a new DISPLAY_NAME through the activity's content resolver.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.mediastore

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity

class MediaStoreHelper(val context: AppCompatActivity) {
    private val resolver = context.contentResolver


    fun renameMedia(uri: Uri, newName: String) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
        }
        // Null selection and arguments make the update apply to the row the uri itself names, and
        // the returned count of changed rows is ignored.
        resolver.update(uri, values, null, null)
    }

}
