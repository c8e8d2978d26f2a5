/*
 * Values that MoviesActivity observes to decide whether its toolbar is shown; only HIDDEN removes
 * the toolbar.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.common

/**
 * How the movies screen shows its toolbar: the catalogue's, the details' (with a back button), or
 * none (a full-screen trailer).
 */
enum class ToolbarState {
    DEFAULT,
    MOVIE_DETAILS,
    HIDDEN
}
