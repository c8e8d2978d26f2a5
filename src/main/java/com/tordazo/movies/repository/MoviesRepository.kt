/*
 * Every catalogue read is a Flow of Resource, mostly Loading then Success or Error, with
 * runCatching turning failures into Error. Genre and sort are StateFlows combined into
 * QueryRequestParams, so the collected first page reloads on each change, and the search query
 * drives search the same way. Details and credits are cached in Room and fetched again when
 * UpdateManager says so; favourites are flagged rows of the same titles table, matched by id onto
 * list pages.
 */
package com.tordazo.movies.repository

import com.tordazo.movies.api.ApiService
import com.tordazo.movies.api.RetrofitBuilder
import com.tordazo.movies.api.UpdateManager
import com.tordazo.movies.api.data.QueryRequestParams
import com.tordazo.movies.api.data.genres.Genre
import com.tordazo.movies.api.data.titles.Credits
import com.tordazo.movies.api.data.titles.Sort
import com.tordazo.movies.api.data.titles.TitleDetailsApi
import com.tordazo.movies.api.data.titles.Titles
import com.tordazo.movies.api.data.titles.TitlesPageApi
import com.tordazo.movies.database.MoviesDatabase
import com.tordazo.movies.database.entity.ActorsDB
import com.tordazo.movies.database.entity.GenreDb
import com.tordazo.movies.database.entity.TitleDB
import com.tordazo.movies.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.updateAndGet

/**
 * The movie catalogue: titles, genres and search from the API, favourites and title details kept
 * in MoviesDatabase. The selected genre, the sort order and the search queries live here, shared
 * by every screen of the catalogue.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Singleton
class MoviesRepository @Inject constructor(
    private val apiService: ApiService,
    moviesDatabase: MoviesDatabase,
    private val updateManager: UpdateManager
) {
    private val titlesDao = moviesDatabase.titlesDao()
    private val genresDao = moviesDatabase.genresDao()
    private val actorsDao = moviesDatabase.actorsDao()

    /**
     * Starts on Genre.allGenre, so titles load before any genre is picked.
     */
    private val _selectedGenreFlow = MutableStateFlow(Genre.allGenre)
    val selectedGenreFlow: Flow<Genre?> = _selectedGenreFlow

    private val _sortFlow = MutableStateFlow(Sort.RATING_DESCENDING)
    val sortFlow: Flow<Sort?> = _sortFlow

    /**
     * combine emits once both have a value and again on each change of either; a StateFlow ignores
     * a value equal to its current one, so picking the same genre or sort again reloads nothing.
     */
    private val queryRequestParams = combine(_selectedGenreFlow, _sortFlow) { genre, sort -> QueryRequestParams(genre, sort) }

    /**
     * Empty: searchTitlesFlow answers with an empty page and no request.
     */
    private val _searchQueryFlow = MutableStateFlow("")
    private val _searchFavoritesQueryFlow = MutableStateFlow("")

    /** Built once, so the selected genre is always one of these instances. */
    private var loadedGenres: List<Genre>? = null

    suspend fun selectGenre(genre: Genre) {
        _selectedGenreFlow.emit(genre)
    }

    suspend fun setSort(sort: Sort) {
        _sortFlow.emit(sort)
    }

    /** "All" and "Popular" first, then the genres of the API (fetched again after a day). */
    val genres: Flow<Resource<List<Genre>>> = flow {
        loadedGenres?.let {
            emit(Resource.Success(it))
            return@flow
        }
        emit(Resource.Loading())
        // Any failure in loadGenres, from the API or the database, becomes an Error instead of an
        // exception in the collector.
        emit(runCatching { loadGenres() }.fold({ Resource.Success(it) }, { Resource.Error(it) }))
    }

    private suspend fun loadGenres(): List<Genre> {
        var stored = genresDao.getGenres()
        // Fetched when nothing is stored or when UpdateManager reports the stored list too old.
        if (stored.isEmpty() || updateManager.shouldFetchGenres()) {
            try {
                // The API's numeric id becomes both the row key and the apiOption later sent as
                // the discover filter, e.g. id 28 gives "28" for both.
                stored = apiService.getGenres().genres.map { GenreDb(it.id.toString(), it.name, apiOption = it.id.toString()) }
                // The update time is saved only after the write succeeds.
                genresDao.replaceGenres(stored)
                updateManager.saveLastGenresUpdateTime()
            } catch (e: Exception) {
                // A stored list swallows the error; only an empty table lets it reach the flow.
                if (stored.isEmpty()) throw e
            }
        }
        // The two built-in choices always lead, so the API genres start at index 2.
        val genres = listOf(Genre.allGenre, Genre.popularGenre) +
                stored.map { Genre(originalName = it.originalName, apiOption = it.apiOption, localizedName = it.localizedName) }
        // Two collectors can both reach here; whichever stores its list first wins, and the other
        // gets that same list, dropping its own.
        return loadedGenres ?: genres.also { loadedGenres = it }
    }

    /**
     * Counts page-1 title flows as they start collecting; only the newest keeps following the
     * choices.
     */
    private val titlesFirstPageRequests = MutableStateFlow(0)
    /**
     * Kept apart so a search does not end the title list's page 1.
     */
    private val searchFirstPageRequests = MutableStateFlow(0)

    /**
     * Page [page] of the titles of the selected genre in the selected order. Page 1 is loaded again
     * whenever the genre or the order changes, until page 1 is asked for anew; a later page
     * belongs to the choice it was asked for.
     */
    fun getTitles(page: Int): Flow<Resource<Titles>> =
        queryRequestParams.let { if (page == 1) it.untilAskedAgain(titlesFirstPageRequests) else it.take(1) }.transformLatest { params ->
            emit(Resource.Loading())
            // transformLatest cancels a load still running when a new choice arrives, so a stale
            // page never lands after a newer one.
            emit(runCatching { loadTitles(params, page) }.fold({ Resource.Success(it) }, { Resource.Error(it) }))
        }

    private suspend fun loadTitles(params: QueryRequestParams, page: Int): Titles {
        // e.g. startYear 1990 and endYear 1999 ask for releases from 1990-01-01 to 1999-12-31.
        val sort = params.sort
        // Popular's endpoint takes only the page, so sort is ignored there; the apiOption check
        // keeps a same-named API genre on the discover path.
        val response = if (params.genre.originalName == Genre.GENRE_POPULAR_NAME && params.genre.apiOption == null)
            apiService.getPopularTitles(page)
        else
            apiService.discoverTitles(
                page = page,
                sortBy = sort.apiQuery,
                genre = params.genre.apiOption,
                releasedFrom = sort.startYear?.let { "$it-01-01" },
                releasedTo = sort.endYear?.let { "$it-12-31" }
            )
        return response.toTitles()
    }

    suspend fun setSearchQuery(query: String) {
        _searchQueryFlow.emit(query)
    }

    /** Page [page] of the titles found for the search query; page 1 follows the query until asked for anew. */
    fun searchTitlesFlow(page: Int): Flow<Resource<Titles>> =
        _searchQueryFlow.let { if (page == 1) it.untilAskedAgain(searchFirstPageRequests) else it.take(1) }.transformLatest { query ->
            if (query.isBlank()) {
                // A blank query, spaces included, gives an empty page with no next page, no
                // Loading and no request.
                emit(Resource.Success(Titles(page, null, emptyList())))
                return@transformLatest
            }
            emit(Resource.Loading())
            emit(runCatching { apiService.searchTitles(query, page).toTitles() }.fold({ Resource.Success(it) }, { Resource.Error(it) }))
        }

    /** Follows this flow until another flow counted by [requests] is collected, then completes. */
    private fun <T> Flow<T>.untilAskedAgain(requests: MutableStateFlow<Int>): Flow<T> = flow {
        // Each collection claims the next number and emits while requests still holds it: the
        // first collector claims 1, a second sets the count to 2, and the first one's takeWhile
        // then completes it.
        val request = requests.updateAndGet { it + 1 }
        // Combining with requests lets a newer request reach takeWhile even while the source emits
        // nothing.
        emitAll(combine(this@untilAskedAgain, requests) { value, latest -> value to latest }
            .takeWhile { (_, latest) -> latest == request }
            .map { (value, _) -> value })
    }

    private suspend fun TitlesPageApi.toTitles(): Titles {
        // Favourite ids are read once per page, so the flags reflect the database at load time.
        val favorites = titlesDao.getFavoriteTitles().map { it.id }.toSet()
        // List entries carry no genres, runtime, trailer or credits; only getTitleFlow fills
        // those.
        val titles = results.map { title ->
            Titles.Title(
                id = title.id,
                posterUrl = title.posterPath?.let { RetrofitBuilder.BASE_URL_IMAGES + it },
                youtubeTrailerId = null,
                rating = title.voteAverage,
                description = Titles.Title.Description(
                    titleName = title.title,
                    description = title.overview,
                    genres = null,
                    runtime = null,
                    releaseDate = title.releaseDate.orEmpty(),
                    credits = null
                ),
                isFavorite = title.id in favorites
            )
        }
        return Titles(page, if (page < totalPages) page + 1 else null, titles)
    }

    /**
     * The title's details: the stored ones, fetched again (with the credits) when they are missing
     * or older than UpdateManager allows. A failed fetch falls back to what is stored.
     */
    fun getTitleFlow(id: String): Flow<Resource<Titles.Title>> = flow {
        emit(Resource.Loading())
        val stored = titlesDao.getTitle(id)
        // Fetched when nothing is stored or when UpdateManager reports this title's copy too old.
        if (stored == null || updateManager.shouldFetchTitle(id)) {
            try {
                fetchTitle(id)
            } catch (e: Exception) {
                if (stored == null) {
                    // Only with nothing stored does the fetch error end the flow, so no
                    // NoSuchElementException follows it.
                    emit(Resource.Error(e))
                    return@flow
                }
            }
        }
        // Read again so that a fresh fetch is what gets shown.
        val title = titlesDao.getTitle(id)
        emit(if (title != null) Resource.Success(title.toTitle(actorsDao.getActors(id))) else Resource.Error(NoSuchElementException(id)))
    }

    private suspend fun fetchTitle(id: String) {
        // Both requests complete before any write, so a failed credits call leaves the stored
        // title and its update time unchanged.
        val details = apiService.getTitle(id)
        val credits = apiService.getCredits(id)
        actorsDao.insertActors(
            ActorsDB(
                movieId = id,
                actors = credits.cast.map { ActorsDB.ActorDB(it.id, it.name, RetrofitBuilder.BASE_URL_IMAGES + it.profilePath, it.character) },
                crew = credits.crew.map { ActorsDB.CrewDB(it.id, it.name, RetrofitBuilder.BASE_URL_IMAGES + it.profilePath, it.job) }
            )
        )
        // REPLACE would reset the favourite flag, so the stored flag is read and carried over; a
        // new title starts as not favourite.
        titlesDao.insertTitle(details.toTitleDB(isFavorite = titlesDao.getTitle(id)?.isFavorite ?: false))
        updateManager.saveLastTitleUpdateTime(id)
    }

    /**
     * Runtime minutes become seconds plus display text, e.g. 105 gives 6300 seconds; a missing
     * poster is stored empty, and toTitle turns that back into null.
     */
    private fun TitleDetailsApi.toTitleDB(isFavorite: Boolean) = TitleDB(
        id = id,
        posterUrl = posterPath?.let { RetrofitBuilder.BASE_URL_IMAGES + it }.orEmpty(),
        rating = voteAverage,
        description = TitleDB.DescriptionDB(
            titleName = title,
            description = overview,
            genres = genres?.map { GenreDb(it.id.toString(), it.name, apiOption = it.id.toString()) },
            runtime = runtime?.let { TitleDB.DescriptionDB.RuntimeDB(seconds = it * 60, displayValue = runtimeText(it)) },
            releaseDate = releaseDate
        ),
        youtubeTrailerId = videos?.results?.firstOrNull { it.site == "YouTube" && it.type == "Trailer" }?.key,
        isFavorite = isFavorite
    )

    /** 105 minutes as "1h 45m". */
    private fun runtimeText(minutes: Int) = when {
        // e.g. 45 gives "45m"; whole hours drop the minutes, so 120 gives "2h".
        minutes < 60 -> "${minutes}m"
        minutes % 60 == 0 -> "${minutes / 60}h"
        else -> "${minutes / 60}h ${minutes % 60}m"
    }

    /**
     * A null actors leaves credits null, which is how the favourite lists skip the credits table.
     */
    private fun TitleDB.toTitle(actors: ActorsDB?) = Titles.Title(
        id = id,
        posterUrl = posterUrl.ifEmpty { null },
        youtubeTrailerId = youtubeTrailerId,
        rating = rating,
        description = description?.let { description ->
            Titles.Title.Description(
                titleName = description.titleName,
                description = description.description,
                genres = description.genres?.map { Genre(originalName = it.originalName, apiOption = it.apiOption, localizedName = it.localizedName) },
                runtime = description.runtime?.let { Titles.Title.Description.Runtime(it.seconds, it.displayValue) },
                releaseDate = description.releaseDate.orEmpty(),
                credits = actors?.let { credits ->
                    Credits(
                        movieId = credits.movieId,
                        actors = credits.actors.map { Credits.Actor(it.id, it.name, it.photoUrl, it.character) },
                        crew = credits.crew.map { Credits.Crew(it.id, it.name, it.photoUrl, it.department) }
                    )
                }
            )
        },
        isFavorite = isFavorite
    )

    /**
     * For a list entry favourited before its details were cached; a genre with no apiOption is
     * keyed by its originalName.
     */
    private fun Titles.Title.toTitleDB(isFavorite: Boolean) = TitleDB(
        id = id,
        posterUrl = posterUrl.orEmpty(),
        rating = rating,
        description = description?.let { description ->
            TitleDB.DescriptionDB(
                titleName = description.titleName,
                description = description.description,
                genres = description.genres?.map { GenreDb(it.apiOption ?: it.originalName, it.originalName, it.localizedName, it.apiOption) },
                runtime = description.runtime?.let { TitleDB.DescriptionDB.RuntimeDB(seconds = it.seconds, displayValue = it.displayValue) },
                releaseDate = description.releaseDate
            )
        },
        youtubeTrailerId = youtubeTrailerId,
        isFavorite = isFavorite
    )

    /** The favourites whose name holds the favourites search query (all of them for none). */
    val favoriteTitles: Flow<List<Titles.Title>> =
        combine(titlesDao.getFavoriteTitlesFlow(), _searchFavoritesQueryFlow) { favorites, query ->
            favorites.map { it.toTitle(null) }
                .filter { query.isBlank() || it.description?.titleName?.contains(query.trim(), ignoreCase = true) == true }
        }

    /**
     * combine keeps the last favourites list, so a new query filters it again without a database
     * read.
     */
    suspend fun setSearchFavoritesQuery(query: String) {
        _searchFavoritesQueryFlow.emit(query)
    }

    suspend fun getFavoriteTitles(): List<Titles.Title> = titlesDao.getFavoriteTitles().map { it.toTitle(null) }

    suspend fun getCountFavoriteMovies(): Int = titlesDao.getCountFavoriteTitles()

    /** Stores the title as a favourite and marks the given object so its views show it. */
    suspend fun addFavoriteTitle(title: Titles.Title) {
        // setFavorite returns 0 only when no row exists; only then is the thinner list entry
        // inserted, so it never overwrites cached details.
        if (titlesDao.setFavorite(title.id, true) == 0) titlesDao.insertTitle(title.toTitleDB(isFavorite = true))
        title.isFavorite = true
    }

    /**
     * Clears the flag only; the row, its cached details and its credits stay.
     */
    suspend fun removeFavoriteTitle(title: Titles.Title) {
        titlesDao.setFavorite(title.id, false)
        title.isFavorite = false
    }
}
