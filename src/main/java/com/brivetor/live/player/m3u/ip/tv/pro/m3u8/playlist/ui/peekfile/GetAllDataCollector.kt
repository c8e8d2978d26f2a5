package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import torlezo.database.MenuDrawerItem
import kotlinx.coroutines.flow.FlowCollector

internal class GetAllDataCollector(private val model: PeekFileViewModel) : FlowCollector<List<MenuDrawerItem>> {
    override suspend fun emit(value: List<MenuDrawerItem>) {
        // Each emission replaces the previous list instead of appending to it.
        model._dataFlow.value = value
    }
}
