/*
 * Sealed set of module states: Downloading carries byte counts, Error a message, and Downloaded a
 * RecordingHelper, so a when expression over them can be exhaustive.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.util

sealed class ModuleState {

    object Non : ModuleState()

    data class Error(
        val error: String,
    ) : ModuleState()

    data class Downloading(
        val totalBytes: Long,
        val progress: Long,
    ) : ModuleState()

    object Installing : ModuleState()

    class Downloaded(val recordingHelper: RecordingHelper) : ModuleState()
}
