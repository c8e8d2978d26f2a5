/*
 * Robolectric tests run the playlist import path against a database from DbModule.
 * PeekFileViewModel.parseFile reads an M3U file from the cache directory, stores the file row and
 * its channels, and makes that file current. The later tests build on an import to check home
 * channel queries for the current file, switching the current file, the paged and drawer lists,
 * favourites keyed by channel URL, and renaming and deleting. Results are read either from the
 * Task states the view model emits or straight from repository flows through runBlocking and
 * first().
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.peekfile

import android.content.Context
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.awaitValues
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.PlaylistItemUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.data.Task
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.di.DbModule
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import torlezo.database.IpTvFile

/**
 * Three entries cover a logo, a group title, an extra type attribute and a channel name containing
 * a comma, and the header also carries a url-tvg attribute. The tests expect the name "Beta Sport,
 * HD" to keep its own comma.
 */
const val SAMPLE = """#EXTM3U url-tvg="http://localhost/epg.xml"
#EXTINF:-1 tvg-logo="http://localhost/a.png" group-title="News",Alpha News
http://localhost/alpha.m3u8
#EXTINF:-1 group-title="Sport" type="stream",Beta Sport, HD
http://localhost/beta.m3u8
#EXTINF:-1 group-title="Movies",Gamma Movies
http://localhost/gamma.m3u8
"""

@RunWith(RobolectricTestRunner::class)
class PlaylistDataTest {
    /**
     * JUnit creates one instance per test method, so the context, database, repository and view
     * model are built again for each test.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = DbModule.provideAppDatabase(context)
    private val repository = DbModule.provideRepository(database)
    private val viewModel = PeekFileViewModel(repository)

    @After
    fun close() = database.close()

    /**
     * Writes the text to a cache file of that name, overwriting any earlier file with the same
     * name.
     */
    private fun playlist(name: String, text: String) = File(context.cacheDir, name).apply { writeText(text) }

    /**
     * Passes the path, a URL built from the title, and the title to parseFile, and gathers the
     * states until a Success or an Error appears, so the last element is the outcome.
     */
    private fun parse(path: String, title: String) =
        viewModel.parseFile(context, path, "http://localhost/$title.m3u", title)
            .awaitValues { it is Task.Success<*> || it is Task.Error }

    /**
     * The stored files as the playlist flow first emits them.
     */
    private fun files() = runBlocking { repository.getPlayListFlow().first() }.map { it.ipTvFile }

    /**
     * Channel names of the home list, sorted by the given SQL order clause, which refers to the
     * table through the ch alias.
     */
    private fun names(order: String) = runBlocking { repository.getHomeChannels(order).first() }.map { it.channelName }

    @Test
    fun parseFileStoresFileAndChannelsAndMakesItCurrent() {
        // Setting the last-modified time to 0 lets the stored lastModified be compared with the
        // formatted Date(0) below.
        val source = playlist("news.m3u", SAMPLE).apply { setLastModified(0) }
        val states = parse(source.path, "News")

        assertTrue(states.first() is Task.Loading)
        assertEquals("3 channels added", (states.last() as Task.Success<*>).data)
        val file = files().single()
        assertEquals("News", file.title)
        assertEquals("http://localhost/News.m3u", file.url)
        assertTrue(file.current)
        // Both dates are stored as text in the default date format: insertedOn is today, and
        // lastModified is the file's own time, here Date(0).
        val dates = DateFormat.getDateInstance(DateFormat.DEFAULT)
        assertEquals(dates.format(Date()) to dates.format(Date(0)), file.insertedOn to file.lastModified)
        val channels = runBlocking { repository.getFileChannelsById(file.id) }
        assertEquals(listOf("Alpha News", "Beta Sport, HD", "Gamma Movies"), channels.map { it.channelName })
        assertEquals("http://localhost/a.png", channels[0].logoURL)
        assertEquals("Sport", channels[1].groupTitle)
        assertEquals("stream", channels[1].type)
        // The count on the playlist row matches the three stored channels.
        assertEquals(3, runBlocking { repository.getPlayListFlow().first() }.single().count)
    }

    @Test
    fun parseFileReportsMissingEmptyAndUnsupportedFiles() {
        // A path with no file behind it gives an Error whose message is "File not found".
        val missing = parse(File(context.cacheDir, "none.m3u").path, "None").last()
        assertEquals("File not found", (missing as Task.Error).exception.message)

        // An empty file and an HTML page fail with the same message, and neither one leaves a
        // stored file.
        for (text in listOf("", "<html><body>not a playlist</body></html>")) {
            val result = parse(playlist("bad.m3u", text).path, "Bad").last()
            assertEquals("The file is empty or not a playlist", (result as Task.Error).exception.message)
        }
        assertTrue(files().isEmpty())
    }

    @Test
    fun homeChannelsComeFromTheCurrentFileInOrderAndBySearch() {
        parse(playlist("first.m3u", SAMPLE).path, "First")
        // After one import, the home list holds that import's three channels in the order the
        // clause asks for.
        assertEquals(listOf("Gamma Movies", "Beta Sport, HD", "Alpha News"), names("ch.channelName DESC"))
        // The pattern with % wildcards finds the one name that contains "sport".
        val found = runBlocking { repository.getHomeChannels("%sport%", "ch.channelName ASC").first() }
        assertEquals(listOf("Beta Sport, HD"), found.map { it.channelName })

        // The second import becomes the current file, so the home list shows only its one channel.
        parse(playlist("second.m3u", "#EXTM3U\n#EXTINF:-1,Delta\nhttp://localhost/delta.m3u8\n").path, "Second")
        assertEquals(listOf("Delta"), names("ch.channelName ASC"))

        val first = files().first { it.title == "First" }
        // The current-file switch lands asynchronously, so the loop polls the home list for up to
        // five seconds and runs the looper on each pass.
        viewModel.setCurrentFile(first.id)
        val end = System.currentTimeMillis() + 5000
        while (names("ch.channelName ASC").size != 3 && System.currentTimeMillis() < end) {
            runMainLooper()
        }
        assertEquals(listOf("Alpha News", "Beta Sport, HD", "Gamma Movies"), names("ch.channelName ASC"))
    }

    @Test
    fun theCurrentFileStandsOnceAndFirstInThePagedAndDrawerLists() {
        parse(playlist("a.m3u", SAMPLE).path, "A")
        parse(playlist("b.m3u", SAMPLE).path, "B")
        viewModel.setCurrentFile(files().first { it.title == "A" }.id)

        // The test waits until the paged list holds both files with the current one first. A, made
        // current after B was imported, then comes before B, and each file appears only once.
        val paged = viewModel.files.awaitValues { it.size >= 2 && it[0]!!.ipTvFile.current }.last()
        assertEquals(listOf("A", "B"), paged.map { it!!.ipTvFile.title })
        val drawer = repository.getMenuDrawerItems().awaitValues { it.firstOrNull()?.ipTvFile?.current == true }.last()
        assertEquals(listOf("A", "B"), drawer.map { it.ipTvFile.title })
    }

    /**
     * Favourites are set and read by channel URL, and an unknown URL gives null rather than false.
     */
    @Test
    fun favouritesFollowTheChannelUrl() = runBlocking {
        parse(playlist("fav.m3u", SAMPLE).path, "Fav")

        repository.changeChannelFavorite("http://localhost/beta.m3u8", true)
        assertEquals(true, repository.isChannelFavorite("http://localhost/beta.m3u8"))
        assertEquals(false, repository.isChannelFavorite("http://localhost/alpha.m3u8"))
        assertNull(repository.isChannelFavorite("http://localhost/unknown.m3u8"))
        assertEquals(listOf("Beta Sport, HD"), repository.getFavoritesChannels("ch.channelName").first().map { it.channelName })
        // The search variant also filters favourites by name, and since only Beta is a favourite,
        // "%news%" finds nothing.
        assertTrue(repository.getFavoritesChannels("%news%", "ch.channelName").first().isEmpty())

        repository.changeChannelFavorite("http://localhost/beta.m3u8", false)
        assertTrue(repository.getFavoritesChannels("ch.channelName").first().isEmpty())
    }

    @Test
    fun renameAndDeleteSelectedFiles() {
        parse(playlist("a.m3u", SAMPLE).path, "A")
        parse(playlist("b.m3u", SAMPLE).path, "B")
        val a = files().first { it.title == "A" }

        // The rename is waited on until it leaves Loading, and the new title is then read back
        // from the database.
        val renamed = viewModel.renameSelectedFiles(a, "Renamed").awaitValues { it !is Task.Loading }.last()
        assertTrue(renamed is Task.Success<*>)
        assertEquals("Renamed", repository.getFile(a.id).title)

        val channel = runBlocking { repository.getFileChannelsById(a.id) }.first()
        viewModel.renameSelectedChannelFile(channel, "Channel One").awaitValues { it !is Task.Loading }
        assertEquals("Channel One", runBlocking { repository.getFileChannelsById(a.id) }.first().channelName)

        val items = runBlocking { repository.getPlayListFlow().first() }.map { PlaylistItemUI(it) }
        // With no file checked, delete removes nothing and reports "No files selected!" as a
        // Success.
        val none = viewModel.deleteSelectedFiles(items).awaitValues { it !is Task.Loading }.last()
        assertEquals("No files selected!", (none as Task.Success<*>).data)

        // Only B's file is marked checked, so only B is deleted and the renamed A remains.
        items.first { it.menuDrawerItem.ipTvFile.title == "B" }.menuDrawerItem.ipTvFile.checked = true
        val deleted = viewModel.deleteSelectedFiles(items).awaitValues { it !is Task.Loading }.last()
        assertEquals("1 files deleted successfully", (deleted as Task.Success<*>).data)
        assertEquals(listOf("Renamed"), files().map(IpTvFile::title))
    }
}
