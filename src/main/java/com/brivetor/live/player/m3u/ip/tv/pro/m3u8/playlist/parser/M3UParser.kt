/*
 * parse reads the file once, keeps the one item whose URL is still awaited, and reports to an
 * M3UHandler on the calling thread. readExtInf splits an #EXTINF body with nameComma and
 * attributes.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

import torlezo.database.M3UItem
import java.io.File

/**
 * Reads an M3U playlist line by line: #EXTM3U gives the header, each #EXTINF line
 * (duration, attributes such as tvg-logo, group-title and type, then the name after the comma)
 * opens an item and the next line that is not a comment is its URL.
 */
class M3UParser private constructor() {

    fun parse(filename: String, handler: M3UHandler) {
        var item: M3UItem? = null
        var count = 0
        // An unreadable file throws out of parse before onComplete is called.
        File(filename).forEachLine(Charsets.UTF_8) { raw ->
            val line = raw.trim().removePrefix("\uFEFF")
            when {
                line.isEmpty() -> Unit
                line.startsWith(EXTM3U) -> handler.onReadEXTM3U(M3UHead(attributes(line.substring(EXTM3U.length))))
                line.startsWith(EXTINF) -> item = readExtInf(line.substring(EXTINF.length))
                // This check comes after the #EXTM3U and #EXTINF checks. Other tags are skipped,
                // so they can sit between #EXTINF and its URL without losing the item.
                line.startsWith("#") -> Unit
                else -> item?.let {
                    it.streamURL = line
                    handler.onReadEXTINF(it)
                    item = null
                    handler.onProgressChange((++count).toString())
                }
            }
        }
        handler.onComplete()
    }

    private fun readExtInf(body: String): M3UItem {
        // For example, in -1 tvg-logo="a.png" group-title="News, Sport",Channel One the quoted
        // comma is skipped. That gives duration -1, group-title News, Sport and the name Channel
        // One.
        val comma = nameComma(body)
        val head = if (comma < 0) body else body.substring(0, comma)
        val item = M3UItem()
        item.duration = head.trim().split(' ', '\t').first().toDoubleOrNull()?.toInt() ?: 0
        val attributes = attributes(head)
        item.logoURL = attributes["tvg-logo"]
        item.groupTitle = attributes["group-title"]
        item.type = attributes["type"]
        // Without a name comma, the name falls back to tvg-name, which may be absent and leave it
        // null.
        item.channelName = if (comma < 0) attributes["tvg-name"] else body.substring(comma + 1).trim()
        return item
    }

    /** The comma that ends the attributes: the first one outside double quotes. */
    private fun nameComma(body: String): Int {
        // An unclosed quote hides every later comma, so the result is -1.
        var quoted = false
        body.forEachIndexed { index, c ->
            if (c == '"') quoted = !quoted else if (c == ',' && !quoted) return index
        }
        return -1
    }

    /**
     * Names are lowercased, so TVG-LOGO matches tvg-logo. Only double-quoted values are taken, and
     * a repeated name keeps its last value.
     */
    private fun attributes(text: String): Map<String, String> =
        ATTRIBUTE.findAll(text).associate { it.groupValues[1].lowercase() to it.groupValues[2] }

    companion object {
        private const val EXTM3U = "#EXTM3U"
        private const val EXTINF = "#EXTINF:"
        private val ATTRIBUTE = Regex("([A-Za-z0-9_-]+)=\"([^\"]*)\"")
        private val instance = M3UParser()

        fun getInstance(): M3UParser = instance
    }
}
