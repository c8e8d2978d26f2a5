/*
 * Builds an M3UFile from a playlist path: the shared M3UParser reports the header and each EXTINF
 * entry to a handler that stores them in the order reported. loadFile runs the same load on the IO
 * dispatcher.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

import torlezo.database.M3UItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object M3UKtParser {
    fun load(filename: String): M3UFile {
        val file = M3UFile()
        val parser: M3UParser = M3UParser.getInstance()
        parser.parse(filename, object : M3UHandler {
            override fun onReadEXTM3U(header: M3UHead) {
                file.setHeader(header)
            }

            override fun onReadEXTINF(item: M3UItem) {
                file.addItem(item)
            }

            override fun onComplete() {
            }

            override fun onProgressChange(progress: String) {
                // Progress is not propagated
            }
        })
        // Holds whatever the handler collected before parse returned; onComplete and progress add
        // nothing.
        return file
    }

    suspend fun loadFile(path: String): M3UFile = withContext(Dispatchers.IO) {
        load(path)
    }
}
