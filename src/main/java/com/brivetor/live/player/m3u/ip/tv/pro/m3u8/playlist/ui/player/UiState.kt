/*
 * A closed set of screen states: idle, downloading with a percent, installing, or an error
 * message.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.player

sealed class UiState {
    data class Downloading(val percent: Int) : UiState()
    object Non : UiState()
    object Installing : UiState()
    data class Error(val error: String) : UiState()
}
