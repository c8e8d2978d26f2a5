/*
 * Stand-in for the movies API server that com.tordazo.movies.api talks to (its host is a
 * placeholder in RetrofitBuilder and can't be had). It answers, over HTTP on 127.0.0.1 only, the
 * requests of ApiKeyService and ApiService from the small data set next to this file
 * (movies.json): the API key handshake (a key only for a request that carries an App Check token;
 * every other request needs that key), the genre list, browsing with genre filter, sort order and
 * release-date bound, popular titles, title search, title details with the trailer, credits, and
 * a plain one-colour poster image per title (a title marked "poster": false has none). Lists come
 * in pages of PAGE_SIZE.
 * RetrofitBuilder's base URL is the system property movies.api.url (see RetrofitBuilder).
 */
package moviesapi

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.UUID
import javax.imageio.ImageIO
import kotlin.concurrent.thread

class MoviesApiServer(data: File = File(DEFAULT_DATA), port: Int = 0) : AutoCloseable {
    private val server = ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"))
    private val json = JsonParser.parseString(data.readText()).asJsonObject
    private val genres = json.getAsJsonArray("genres")
    private val movies = json.getAsJsonArray("movies").map { it.asJsonObject }

    /** The key handed out by the handshake; other keys are refused. */
    @Volatile
    var apiKey: String = UUID.randomUUID().toString()
        private set

    /** The path of every request answered, in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** How many key requests were answered with the key. */
    @Volatile
    var keysIssued = 0
        private set

    /** While true, every request is answered 503, as by a server that is down. */
    @Volatile
    var down = false

    /** While set, answers wait until it opens, as on a slow network. */
    @Volatile
    var gate: java.util.concurrent.CountDownLatch? = null

    /** The base URL to give the app (movies.api.url). */
    val url: String get() = "http://127.0.0.1:${server.localPort}/"

    init {
        thread(isDaemon = true, name = "MoviesApiServer") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { socket.use { serve(it) } }
            }
        }
    }

    private fun serve(socket: Socket) {
        val reader = socket.getInputStream().bufferedReader()
        val target = reader.readLine().orEmpty().split(" ").getOrElse(1) { "/" }
        val headers = HashMap<String, String>()
        while (true) {
            val line = reader.readLine()
            if (line.isNullOrEmpty()) break
            headers[line.substringBefore(':').trim().lowercase()] = line.substringAfter(':').trim()
        }
        val path = target.substringBefore('?').trimEnd('/')
        val query = target.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        requests.add(path)
        gate?.await()
        val (status, type, body) = if (down) error("503 Service Unavailable", "down") else answer(path, query, headers)
        val out = socket.getOutputStream()
        out.write(("HTTP/1.1 $status\r\nContent-Type: $type\r\nContent-Length: ${body.size}\r\n" +
                "Connection: close\r\n\r\n").toByteArray())
        out.write(body)
        out.flush()
    }

    private fun answer(path: String, query: Map<String, String>, headers: Map<String, String>): Triple<String, String, ByteArray> {
        if (path == "/api-key") {
            // Any non-blank token is accepted; its value is never checked.
            if (headers["x-firebase-appcheck"].isNullOrBlank()) return error("401 Unauthorized", "App Check token required")
            keysIssued++
            return Triple("200 OK", "text/plain; charset=utf-8", apiKey.toByteArray())
        }
        if (path.startsWith(IMAGES)) {
            val id = path.removePrefix(IMAGES).removePrefix("/poster").removeSuffix(".png").toIntOrNull()
                ?: return error("404 Not Found", "no such image")
            return Triple("200 OK", "image/png", poster(id))
        }
        // Every route from here on needs the current key in the api_key query parameter; a key
        // replaced by rotateKey gets 401.
        if (query["api_key"] != apiKey) return error("401 Unauthorized", "Invalid API key")
        val page = query["page"]?.toIntOrNull() ?: 1
        val parts = path.trimStart('/').split('/')
        return when {
            path == "/genre/movie/list" -> ok(JsonObject().apply { add("genres", genres) })
            path == "/discover/movie" -> ok(page(discover(query), page))
            path == "/movie/popular" -> ok(page(movies.sortedWith(compareByDescending<JsonObject> { it["popularity"].asDouble }.thenBy { it["id"].asInt }), page))
            path == "/search/movie" -> {
                val text = query["query"].orEmpty().trim()
                val found = if (text.isEmpty()) emptyList() else movies.filter { it["title"].asString.contains(text, ignoreCase = true) }
                ok(page(found, page))
            }
            parts.size == 2 && parts[0] == "movie" -> movie(parts[1])?.let { ok(details(it, query["append_to_response"].orEmpty())) }
                ?: error("404 Not Found", "The resource you requested could not be found.")
            parts.size == 3 && parts[0] == "movie" && parts[2] == "credits" -> movie(parts[1])?.let { ok(credits(it)) }
                ?: error("404 Not Found", "The resource you requested could not be found.")
            else -> error("404 Not Found", "The resource you requested could not be found.")
        }
    }

    private fun movie(id: String) = movies.firstOrNull { it["id"].asString == id }

    private fun discover(query: Map<String, String>): List<JsonObject> {
        // Ids are split only on commas and a title must carry all of them; a part such as "28|12"
        // is no number, so it filters nothing.
        val genreIds = query["with_genres"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
        val before = query["primary_release_date.lte"]
        val after = query["primary_release_date.gte"]
        val found = movies.filter { movie ->
            val ids = movie.getAsJsonArray("genre_ids").map { it.asInt }
            val date = movie["release_date"].asString
            ids.containsAll(genreIds) && (before == null || date <= before) && (after == null || date >= after)
        }
        val sort = query["sort_by"] ?: "popularity.desc"
        val field = when (sort.substringBefore('.')) {
            "primary_release_date" -> "release_date"
            "vote_average" -> "vote_average"
            else -> "popularity"
        }
        val order = if (field == "release_date") compareBy<JsonObject> { it[field].asString } else compareBy { it[field].asDouble }
        // An unknown sort_by sorts by popularity, descending unless it ends in .asc; equal values
        // keep id order ascending.
        return found.sortedWith((if (sort.endsWith(".asc")) order else order.reversed()).thenBy { it["id"].asInt })
    }

    private fun page(list: List<JsonObject>, page: Int) = JsonObject().apply {
        addProperty("page", page)
        addProperty("total_results", list.size)
        addProperty("total_pages", (list.size + PAGE_SIZE - 1) / PAGE_SIZE)
        // 13 titles give total_pages (13 + 5) / 6 = 3; page 4 gives empty results, and page 0 or
        // less gives page one's titles but reports the page asked.
        add("results", gson.toJsonTree(list.drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE).map { summary(it) }))
    }

    private fun summary(movie: JsonObject) = JsonObject().apply {
        listOf("id", "title", "overview", "release_date", "vote_average", "popularity").forEach { add(it, movie[it]) }
        add("genre_ids", movie["genre_ids"])
        if (movie["poster"]?.asBoolean != false) addProperty("poster_path", "/poster${movie["id"].asInt}.png")
    }

    private fun details(movie: JsonObject, append: String) = summary(movie).apply {
        remove("genre_ids")
        add("runtime", movie["runtime"])
        val ids = movie.getAsJsonArray("genre_ids").map { it.asInt }
        add("genres", gson.toJsonTree(genres.filter { it.asJsonObject["id"].asInt in ids }))
        if ("videos" in append.split(',')) {
            val trailer = movie["trailer"]?.asString
            // At most one trailer is listed, always as a YouTube Trailer; a title without
            // "trailer" gets an empty list.
            val results = listOfNotNull(trailer?.let { mapOf("key" to it, "site" to "YouTube", "type" to "Trailer") })
            add("videos", gson.toJsonTree(mapOf("results" to results)))
        }
    }

    private fun credits(movie: JsonObject) = JsonObject().apply {
        add("id", movie["id"])
        add("cast", people(movie, "cast"))
        add("crew", people(movie, "crew"))
    }

    private fun people(movie: JsonObject, key: String) = gson.toJsonTree(movie.getAsJsonArray(key).map { person ->
        person.asJsonObject.deepCopy().apply { addProperty("profile_path", "/profile${this["id"].asInt}.png") }
    })

    /** A plain poster: one solid colour that differs between titles. */
    private fun poster(id: Int): ByteArray {
        val image = BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((id * 37 % 360) / 360f, 0.6f, 0.8f)
        graphics.fillRect(0, 0, 40, 60)
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun ok(body: Any) = Triple("200 OK", "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun error(status: String, message: String) =
        Triple(status, "application/json; charset=utf-8", gson.toJson(mapOf("status_message" to message)).toByteArray())

    private fun decode(text: String) = URLDecoder.decode(text, "UTF-8")

    /** Replaces the key, as a server does when a key expires: the old one is refused from now on. */
    fun rotateKey() {
        apiKey = UUID.randomUUID().toString()
    }

    override fun close() = server.close()

    companion object {
        const val PAGE_SIZE = 6
        const val IMAGES = "/t/p/original"
        const val DEFAULT_DATA = "../stubs/moviesapi/movies.json"
        private val gson = Gson()
    }
}
