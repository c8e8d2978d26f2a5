/*
 * Checks M3UKtParser against small playlists written to temporary files: header attributes, EXTINF
 * durations, quoted attributes, names that contain commas, and which lines become entries.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.parser

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class M3UKtParserTest {

    private fun load(text: String): M3UFile {
        val file = File.createTempFile("playlist", ".m3u")
        file.writeText(text)
        // The parser loads by path, so the text has to go through a real file, which is deleted
        // once it has been parsed.
        return M3UKtParser.load(file.path).also { file.delete() }
    }

    @Test
    fun readsHeaderDurationAttributesNameAndUrl() {
        // The input opens with a byte-order mark, uses CRLF endings, and puts a comment and a
        // blank line before the URL, all of which the parser must strip or skip.
        val playlist = load(
            "\uFEFF#EXTM3U url-tvg=\"http://localhost/epg.xml\"\r\n" +
                    "#EXTINF:10.5 tvg-logo=\"http://localhost/l.png\" group-title=\"Kids, Family\" type=\"movie\",Cartoon, Classic\r\n" +
                    "# a comment\r\n\r\n" +
                    "http://localhost/cartoon.mp4\r\n"
        )
        assertEquals("http://localhost/epg.xml", playlist.header!!.attributes["url-tvg"])
        val item = playlist.items.single()!!
        // The fractional duration 10.5 comes back as the integer 10.
        assertEquals(10, item.duration)
        assertEquals("http://localhost/l.png", item.logoURL)
        assertEquals("Kids, Family", item.groupTitle)
        assertEquals("movie", item.type)
        assertEquals("Cartoon, Classic", item.channelName)
        assertEquals("http://localhost/cartoon.mp4", item.streamURL)
    }

    @Test
    fun skipsUrlsWithoutExtinfAndAnEntryWithoutUrl() {
        // The first URL has no EXTINF before it and the last EXTINF has no URL after it, so only
        // Kept survives, with duration -1 and no group-title.
        val playlist = load("#EXTM3U\nhttp://localhost/orphan.ts\n#EXTINF:-1,Kept\nhttp://localhost/kept.ts\n#EXTINF:-1,No url\n")
        assertEquals(listOf("Kept"), playlist.items.map { it!!.channelName })
        assertEquals(-1, playlist.items.single()!!.duration)
        assertNull(playlist.items.single()!!.groupTitle)
    }
}
