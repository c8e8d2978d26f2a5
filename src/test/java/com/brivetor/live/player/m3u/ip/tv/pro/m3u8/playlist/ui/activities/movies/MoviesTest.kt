/*
 * Robolectric tests of MoviesActivity against a local MoviesApiServer. The server starts lazily
 * once for the class, with the Retrofit base URL property pointing at it, and the earlier value is
 * restored afterwards. Screens opens the activity before each test and closes every screen after
 * it. Helpers find the fragment in front of the navigation host, read its TitlesAdapter items and
 * poll with waitFor while the looper and network threads run. The tests cover genre paging and
 * sorting, the free favourites limit and purchases, cached details and sharing, failed loads, the
 * favourites tab, search, and API key renewal.
 */
package com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PlayStoreStandIn
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.App
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.R
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.runMainLooper
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.dialogs.SortBottomSheet
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.adapters.TitlesAdapter
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.details.MovieDetailsFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.MoviesFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.movies.data.TitleUI
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.movies.fragment.search.SearchMoviesFragment
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.activities.premium.onboarding.PremiumOnboardingActivity
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.Screens
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.tap
import com.brivetor.live.player.m3u.ip.tv.pro.m3u8.playlist.ui.screens.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordazo.movies.api.RetrofitBuilder
import java.util.concurrent.CountDownLatch
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import moviesapi.MoviesApiServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import torlezo.purchase.BillingManager

/** The movie catalogue against the movies API stand-in (stubs/moviesapi, 14 titles, pages of 6). */
@RunWith(RobolectricTestRunner::class)
class MoviesTest {

    companion object {
        /**
         * The value is read when the companion loads, before server sets the property, so
         * stopServer can put the earlier value back.
         */
        private val apiBefore = System.getProperty(RetrofitBuilder.BASE_URL_PROPERTY)
        /**
         * lazy starts the server on first use. Every test in the class then shares it, and the
         * property is set before it is read.
         */
        val server by lazy { MoviesApiServer().also { System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, it.url) } }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            System.setProperty(RetrofitBuilder.BASE_URL_PROPERTY, apiBefore)
        }
        /**
         * These are the six titles of the first page in default order. Tests wait for them to know
         * the catalogue has loaded.
         */
        const val BY_RATING = "Paper Crown,The Last Orbit,Iron Harvest,Letters Home,Harbor Lights,Grandpa's Robot"
    }

    private val screens = Screens()
    private lateinit var activity: MoviesActivity

    /** One JVM hosts one app after another, and FileProvider keeps the first app's folders. */
    private fun forgetStatics() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Before
    fun open() {
        // Touching server starts it, and sets the base URL, before the activity is created.
        server
        forgetStatics()
        activity = screens.open(MoviesActivity::class.java)
    }

    @After
    fun close() {
        // Everything a test may change is reset here: the server comes back up, owned purchases
        // are emptied and the app is told it owns nothing. Without this, one test's purchase would
        // lift the favourites limit in the next.
        server.down = false
        screens.closeAll()
        PlayStoreStandIn.owned.clear()
        App.onPurchasesChanged(false)
        forgetStatics()
    }

    /**
     * The last controller Screens opened drives the current MoviesActivity and is used to recreate
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun controller() = screens.opened.last() as ActivityController<MoviesActivity>

    /**
     * The screen is looked up afresh on each call, because navigation and recreation replace the
     * fragment in front.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun list(id: Int = R.id.rv_movies): RecyclerView = screen().requireView().findViewById(id)

    /**
     * The items mix data rows with native-ad and loader entries.
     */
    private fun items() = (list().adapter as TitlesAdapter).items

    /**
     * Only data rows count, joined by commas in list order, so a comparison checks both content
     * and order.
     */
    private fun names() = items().filterIsInstance<TitleUI.Data>().joinToString(",") { it.data.description!!.titleName!! }

    /** waitFor, telling what shows when it times out. */
    private fun await(what: () -> String, condition: () -> Boolean) =
        runCatching { waitFor("") { runCatching(condition).getOrDefault(false) } }.getOrElse { throw AssertionError(what()) }

    /**
     * The failure message names the titles shown and the screen in front. runCatching keeps a
     * failed lookup from hiding the message.
     */
    private fun waitForNames(expected: String) =
        await({ "titles $expected, shown ${runCatching { names() }.getOrNull()} on ${screen()}" }) { names() == expected }

    /** Scrolls down the list (loading the next pages) until it shows [expected]. */
    private fun scrollForNames(expected: String) =
        await({ "titles $expected, shown ${names()}" }) { list().scrollBy(0, 100_000); names() == expected }

    /**
     * Scrolling makes the list bind the row on a later layout pass, so waitFor polls until its
     * holder exists.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitFor("row $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Gives -1 when the title is not listed; isFavorite then gets null from getOrNull(-1) and
     * answers false.
     */
    private fun position(name: String) = items().indexOfFirst { (it as? TitleUI.Data)?.data?.description?.titleName == name }

    /** Taps the title's heart and waits until it changes or another screen starts. */
    private fun tapFavorite(name: String) {
        // A tap past the free limit opens the premium screen without toggling the flag, so either
        // outcome ends the wait.
        val before = isFavorite(name)
        tap(list().row(position(name)).findViewById(R.id.btn_favorite))
        // peekNextStartedActivity leaves the start in place, so the test can still consume and
        // assert it.
        waitFor("favourite $name") { isFavorite(name) != before || shadowOf(activity).peekNextStartedActivity() != null }
    }

    private fun isFavorite(name: String) = (items().getOrNull(position(name)) as? TitleUI.Data)?.data?.isFavorite == true

    private fun openTab(id: Int) {
        // Selecting the item routes the navigation host to that destination, and one looper pass
        // lets the transaction run.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = id
        runMainLooper()
    }

    /**
     * Details are ready once the screen is MovieDetailsFragment and its list holds five rows. Row
     * 0 is the header, 1 the name with the share button, 2 the genres and 4 the description.
     */
    private fun waitForDetails() = await({ "details, on ${screen()} ${runCatching { list(R.id.rv_details).adapter!!.itemCount }}" }) {
        screen() is MovieDetailsFragment && list(R.id.rv_details).adapter!!.itemCount == 5
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun browseByGenreSortAndPages() {
        waitForNames(BY_RATING)
        // Position 0 holds a native ad, so data rows start at 1.
        assertTrue(items()[0] is TitleUI.NativeAd)
        val genres = list(R.id.rv_genres)
        waitFor("genres") { genres.adapter!!.itemCount == 7 }

        // Fourteen titles in pages of six arrive as 6 + 6 + 2. Scrolling keeps asking until all 14
        // names show, in order.
        scrollForNames("$BY_RATING,Road to Nowhere,Deep Water,Steel Rain,Quantum Kitchen,Night Shift,Hyperdrive,Laugh Track,Silent Woods")
        // Scrolling past the last page must add nothing, leaving exactly 14 data rows.
        repeat(3) { list().scrollBy(0, 100_000); runMainLooper() }
        assertEquals(14, items().filterIsInstance<TitleUI.Data>().size)

        // Genre row 4 is Drama. Choosing it reloads the list with that genre and sets the screen
        // title.
        val drama = genres.row(4)
        assertEquals("Drama", (drama as TextView).text.toString())
        tap(drama)
        waitForNames("Paper Crown,The Last Orbit,Iron Harvest,Letters Home,Harbor Lights,Road to Nowhere")
        assertEquals("Drama", text(screen().requireView(), R.id.tv_title_movies))

        tap(screen().requireView().findViewById(R.id.btn_filter))
        runMainLooper()
        // A rotation keeps the sheet, and it still sorts this list.
        activity = controller().recreate().get()
        runMainLooper()
        // recreate builds a new activity and screen, so the sheet is looked up again by its tag in
        // the new screen's child fragment manager.
        val sheet = screen().childFragmentManager.findFragmentByTag("FiltersBottomSheet") as SortBottomSheet
        // Row 3 of the sort options is oldest-first year order.
        val oldest = sheet.requireView().findViewById<RecyclerView>(R.id.rv_sort_variants).row(3)
        assertEquals("Year: oldest first", text(oldest, R.id.tv_name))
        tap(oldest)
        // The list is still Drama, now ordered by year, and the sheet dismisses itself after the
        // choice.
        waitForNames("Paper Crown,Letters Home,Road to Nowhere,Harbor Lights,Iron Harvest,The Last Orbit")
        // Either condition counts as dismissed: a removal still in progress or one already
        // finished.
        assertTrue(sheet.isRemoving || !sheet.isAdded)

        // Picking genre row 1 replaces Drama and reloads the first page for that genre.
        tap(list(R.id.rv_genres).row(1))
        waitForNames("Hyperdrive,The Last Orbit,Steel Rain,Iron Harvest,Deep Water,Paper Crown")
    }

    @Test
    fun freeUsersKeepTwoFavouritesThenSeeTheOffer() {
        waitForNames(BY_RATING)
        tapFavorite("Paper Crown")
        tapFavorite("The Last Orbit")
        assertTrue(isFavorite("Paper Crown") && isFavorite("The Last Orbit"))
        assertNull(shadowOf(activity).nextStartedActivity)

        // A third heart while two are held opens the premium onboarding and leaves the title
        // unmarked.
        tapFavorite("Iron Harvest")
        assertEquals(PremiumOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(!isFavorite("Iron Harvest"))

        // Removing one favourite frees a slot, so the third title can then be added.
        tapFavorite("Paper Crown")
        tapFavorite("Iron Harvest")
        assertTrue(!isFavorite("Paper Crown") && isFavorite("Iron Harvest"))

        // Recording a purchase and restoring through BillingManager makes the app treat the user
        // as premium after one looper pass. A further favourite is then kept and no offer opens.
        PlayStoreStandIn.recordPurchase("main_forever_241024")
        BillingManager(activity).restore { }
        runMainLooper()
        tapFavorite("Letters Home")
        assertTrue(isFavorite("Letters Home"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun detailsShowPosterTrailerCreditsAndShare() {
        waitForNames(BY_RATING)
        list().scrollBy(0, 100_000)
        waitForNames("$BY_RATING,Road to Nowhere,Deep Water,Steel Rain,Quantum Kitchen,Night Shift,Hyperdrive")
        // Tapping a row opens the details screen, and the bottom navigation is hidden there.
        tap(list().row(position("Harbor Lights")))
        waitForDetails()
        assertEquals("Movie details", activity.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_navigation)!!.visibility)

        val details = list(R.id.rv_details)
        val header = details.row(0)
        // For this title the header shows the player and hides the poster.
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.youtube_player_view).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.img_movie_poster).visibility)
        // The rating is formatted with one decimal in the default locale, so the expected text is
        // built the same way.
        assertEquals(String.format("%.1f", 7.4), text(header, R.id.tv_rating))
        assertEquals("Harbor Lights", text(details.row(1), R.id.tv_movie_name))
        assertEquals("Drama", (details.row(2).findViewById<RecyclerView>(R.id.rv_details_genres).row(0) as TextView).text.toString())
        val description = details.row(4)
        // The description row fills in after loading, so its about text is awaited before reading
        // the other fields.
        waitFor("description") { description.findViewById<View>(R.id.tv_about).visibility == View.VISIBLE }
        assertEquals("2019-05-10", text(description, R.id.tv_year))
        assertEquals("Duration 1h 45m", text(description, R.id.tv_duration))
        assertEquals("Directors Ada North", text(description, R.id.tv_directors))
        assertEquals("Actors Mara Lind, Tom Reyes", text(description, R.id.tv_actors))
        assertEquals("About A lighthouse keeper finds a message that changes a small port town.", text(description, R.id.tv_about))

        var shared: Intent? = null
        // Share is tapped again until the chooser's inner intent carries a stream. Earlier taps
        // may share before the poster file is ready.
        waitFor("share sheet with the poster") {
            tap(details.row(1).findViewById(R.id.btn_share))
            shared = shadowOf(activity).nextStartedActivity
            shared?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.hasExtra(Intent.EXTRA_STREAM) == true
        }
        val send = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Harbor Lights\n\nA lighthouse keeper finds a message that changes a small port town.", send.getStringExtra(Intent.EXTRA_TEXT))
        // The poster is attached as a content URI from FileProvider, not as a file path.
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://"))

        // Details are kept for two days: opening them again asks the server nothing.
        val asked = server.requests.count { it == "/movie/101" }
        tap(activity.findViewById(R.id.btn_back))
        await({ "back on the list" }) { names().startsWith(BY_RATING) }
        // Coming back must not duplicate rows: the names equal their distinct list.
        assertEquals(names().split(",").distinct(), names().split(","))
        tap(list().row(position("Harbor Lights")))
        waitForDetails()
        assertEquals(asked, server.requests.count { it == "/movie/101" })
    }

    @Test
    fun failedLoadsStopTheirLoaders() {
        waitForNames(BY_RATING)
        // With the server down, the page-2 request that the scroll triggers fails.
        server.down = true
        val asked = server.requests.count { it == "/discover/movie" }
        list().scrollBy(0, 100_000)
        // Waiting for that request to be sent makes sure the check below sees the state after the
        // failure, not the state before loading began.
        waitFor("page 2 asked") { server.requests.count { it == "/discover/movie" } > asked }
        // After the failure, the view model must leave its loading state and the loader row must
        // be gone.
        await({ "no loader, shown ${items()}" }) {
            !(screen() as MoviesFragment).moviesViewModel.isLoading && items().none { it is TitleUI.Loader }
        }

        // Opening details fails as well: a toast shows movies_load_error and the details progress
        // bar ends hidden.
        tap(list().row(position("Harbor Lights")))
        await({ "toast ${ShadowToast.getTextOfLatestToast()}" }) {
            ShadowToast.getTextOfLatestToast() == activity.getString(R.string.movies_load_error)
        }
        assertEquals(View.GONE, screen().requireView().findViewById<View>(R.id.pb_details).visibility)
    }

    @Test
    fun favouritesListRemovesAndShowsWhenEmpty() {
        waitForNames(BY_RATING)
        tapFavorite("Paper Crown")
        tapFavorite("Letters Home")
        // The favourites tab lists just the two titles marked above.
        openTab(R.id.favoritesFragment)
        waitForNames("Paper Crown,Letters Home")
        val empty = screen().requireView().findViewById<View>(R.id.include_no_favorites)
        assertEquals(View.GONE, empty.visibility)

        // Unmarking a title on this tab removes its row, and removing the last row shows the empty
        // view.
        tapFavorite("Paper Crown")
        waitForNames("Letters Home")
        tapFavorite("Letters Home")
        waitFor("no favourites") { empty.visibility == View.VISIBLE }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun searchFindsTitlesPageByPage() {
        openTab(R.id.searchMoviesFragment)
        val noQuery = screen().requireView().findViewById<View>(R.id.include_no_query)
        val field = screen().requireView().findViewById<EditText>(R.id.et_search)
        // Typing o searches, and results come back in pages of six.
        field.setText("o")
        waitForNames("Harbor Lights,The Last Orbit,Road to Nowhere,Iron Harvest,Silent Woods,Paper Crown")
        assertEquals(View.GONE, noQuery.visibility)
        // Scrolling loads the second page with the two remaining matches, eight titles in all.
        scrollForNames("Harbor Lights,The Last Orbit,Road to Nowhere,Iron Harvest,Silent Woods,Paper Crown,Grandpa's Robot,Letters Home")

        // A page still on its way for the last query shows nothing under the new one. The list goes
        // back to its top first, so that the new query's first page does not end in view and page 2
        // is asked for only by the scroll below.
        list().scrollToPosition(0)
        runMainLooper()
        field.setText("e")
        waitForNames("Steel Rain,The Last Orbit,Road to Nowhere,Iron Harvest,Quantum Kitchen,Silent Woods")
        // While gate is set, the server holds its reply on the latch. gate is cleared once page 2
        // has been asked for, so the orbit search answers at once.
        val gate = CountDownLatch(1).also { server.gate = it }
        val asked = server.requests.count { it == "/search/movie" }
        list().scrollBy(0, 100_000)
        waitFor("page 2 asked") { server.requests.count { it == "/search/movie" } > asked }
        server.gate = null
        field.setText("orbit")
        waitForNames("The Last Orbit")
        // Releasing the held page, then sleeping and running the looper, lets the stale reply
        // arrive. The list must still show only the orbit result.
        gate.countDown()
        Thread.sleep(1000)
        runMainLooper()
        assertEquals("The Last Orbit", names())

        // A query with no matches shows the no-query view and an empty list.
        field.setText("zzz")
        waitFor("no results") { noQuery.visibility == View.VISIBLE && names().isEmpty() }

        field.setText("orbit")
        waitForNames("The Last Orbit")
        tap(list().row(0))
        waitForDetails()
        assertEquals("The Last Orbit", text(list(R.id.rv_details).row(1), R.id.tv_movie_name))
        // This title has no poster: its text is shared.
        tap(list(R.id.rv_details).row(1).findViewById(R.id.btn_share))
        assertEquals("text/plain", shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.type)

        tap(activity.findViewById(R.id.btn_back))
        // Back returns to the search screen with its results kept.
        await({ "back on the results" }) { screen() is SearchMoviesFragment && list().visibility == View.VISIBLE }
        assertEquals("The Last Orbit", names())
    }

    @Test
    fun anExpiredApiKeyIsAskedForAgainWithTheAppCheckToken() {
        waitForNames(BY_RATING)
        // keysIssued counts the keys the server has handed out. One more after rotateKey means the
        // app asked for a new key exactly once.
        val issued = server.keysIssued
        // StringBuffer is synchronised, because log records may arrive from network threads.
        val logged = StringBuffer()
        val log = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        // Everything the OkHttpClient logger emits during the renewal is captured, so the test can
        // check that the key does not appear in it.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(log)
        // rotateKey expires the current key, so the next search must obtain a new key with the app
        // check token.
        server.rotateKey()
        openTab(R.id.searchMoviesFragment)
        screen().requireView().findViewById<EditText>(R.id.et_search).setText("harbor")
        waitForNames("Harbor Lights")
        Logger.getLogger(OkHttpClient::class.java.name).removeHandler(log)
        assertEquals(issued + 1, server.keysIssued)
        assertTrue("the API key is in the log", server.apiKey !in logged)
    }
}
