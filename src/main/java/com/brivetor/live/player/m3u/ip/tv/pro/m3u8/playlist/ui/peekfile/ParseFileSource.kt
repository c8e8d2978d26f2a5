package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveDataScope
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser.M3UKtParser
import torlezo.database.ChannelItem
import torlezo.database.IpTvFile
import java.io.File
import kotlinx.coroutines.delay

suspend fun LiveDataScope<Task<*>>.parseFileSource(
    context: Context,
    path: String,
    url: String,
    title: String,
    viewModel: PeekFileViewModel,
    onSuccess: (IpTvFile) -> Unit
) {
    emit(Task.Loading(context.getString(R.string.parsing_start)))
    val file = File(path)
    if (!file.exists()) {
        emit(Task.Error(Exception(context.getString(R.string.file_not_found))))
        return
    }
    try {
        val playlist = M3UKtParser.loadFile(path)
        if (null == playlist || playlist.items.isEmpty()) {
            emit(Task.Error(Exception(context.getString(R.string.file_empty_or_not_supported))))
            return
        }
        val ipTvFile = IpTvFile.fromFile(
            file,
            url,
            title
        )
        val id = viewModel.repository.insert(ipTvFile)
        // A row id of zero or less counts as a failed insert.
        if (id <= 0) {
            emit(Task.Error(Exception(context.getString(R.string.filed_to_insert_file))))
            return
        }
        val allChannels = playlist.items
        val size = allChannels.size
        val channelList = mutableListOf<ChannelItem>()
        if (size > 10000) {
            // Large playlists are converted without per-item progress updates
            for (i in allChannels) {
                if (i?.channelName == null) continue
                val channelItem = ChannelItem.from(i, id.toInt())
                channelList.add(channelItem)
            }
        } else {
            // Each item waits 1 ms for sizes 3000–9999 and 2 ms otherwise, including exactly
            // 10000. For example, 5000 items add at least 5 s.
            val delayMS: Long = when (size) {
                in 3000 until 10000 -> 1L
                else -> 2L
            }
            allChannels.forEachIndexed { index, channel ->
                val channelName: String = channel?.channelName ?: return@forEachIndexed
                channelList.add(ChannelItem.from(channel, id.toInt()))
                delay(delayMS)
                // Progress uses the index before this item, so it never reaches 100. With 200
                // items, the last one reports 199*100/200 = 99.
                emit(Task.Loading(channelName, (index * 100) / size))
            }
        }
        val list = viewModel.repository.insertAll(channelList)
        viewModel.repository.setCurrentFile(id.toInt(), 0L)
        onSuccess.invoke(ipTvFile)
        emit(Task.Success("${list.size} ${context.getString(R.string.channels_added_successfully)}"))
    } catch (e: Exception) {
        emit(Task.Error(e))
        Log.e("PeekFileViewModel", "parseFile: ", e)
    }
}
