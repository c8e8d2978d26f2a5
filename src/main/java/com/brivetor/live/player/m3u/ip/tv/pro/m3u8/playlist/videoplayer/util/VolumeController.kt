/*
 * Reads and sets the music stream volume through AudioManager.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.videoplayer.util

import android.content.Context
import android.media.AudioManager

/** The media (music stream) volume of the device, which the player's volume controls set. */
class VolumeController(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val maxVolume: Int get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    var volume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        set(value) = audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value.coerceIn(0, maxVolume), 0)
}
