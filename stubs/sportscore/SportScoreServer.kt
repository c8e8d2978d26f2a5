/*
 * Stand-in for the sport API the app's SportService calls (sportscore1 on RapidAPI), a server this
 * project can't reach. It answers the same endpoints over HTTP on 127.0.0.1 only, from the small
 * data set next to this file (sport-data.json: leagues and matches, each match's start given in
 * minutes from the server's start), filtering, searching and paging it as the calls ask:
 *   GET  sports/{sportId}/leagues?page=
 *   POST events/search?sport_id=&league_id=&status=&date_start=&date_end=&page=
 *   POST events/search-similar-name?name=&sport_id=&page=&date=
 *   GET  events/{eventId}
 * Dates are UTC "yyyy-MM-dd"; start_at is UTC "yyyy-MM-dd HH:mm:ss". Runs point the app at it with
 * the system property iptv.sport.api.url (SportRepo.URL_PROPERTY).
 */
package sportscore

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread

/**
 * Serves one request per connection on a daemon thread until close() shuts the socket: it reads
 * the request line, skips the headers, and routes on method and path. Any exception while
 * answering, such as a non-numeric id or page, becomes a 400 with the exception text as its
 * message. Each match's start time is fixed as startedAt plus its minute offset, so its status
 * depends on the current clock: "notstarted" before the start, "inprogress" for two hours after
 * it, then "finished". Every score is zero. Search results are sorted by start time and cut into
 * pages of perPage.
 */
class SportScoreServer(
    dataFile: File = defaultData(),
    private val perPage: Int = 10,
    private val startedAt: Long = System.currentTimeMillis(),
    port: Int = 0,
) : AutoCloseable {
    private val gson = Gson()
    private val server = ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"))
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val leagues = data.getAsJsonArray("leagues").map { it.asJsonObject }
    private val events = data.getAsJsonArray("events").map { it.asJsonObject }

    val port: Int get() = server.localPort

    /** The base URL to give the app (ends with a slash, as Retrofit wants). */
    val url: String get() = "http://127.0.0.1:$port/"

    init {
        thread(isDaemon = true, name = "SportScoreServer") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    val request = reader.readLine().orEmpty().split(" ")
                    while (!reader.readLine().isNullOrEmpty()) Unit // headers; the POSTs carry no body
                    val (status, body) = runCatching { answer(request[0], request.getOrElse(1) { "/" }) }
                        .getOrElse { e -> "400 Bad Request" to gson.toJson(mapOf("message" to e.toString())) }
                    val bytes = body.toByteArray()
                    it.getOutputStream().apply {
                        write(("HTTP/1.1 $status\r\nContent-Type: application/json; charset=utf-8\r\n" +
                                "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n").toByteArray())
                        write(bytes)
                        flush()
                    }
                }
            }
        }
    }

    override fun close() = server.close()

    private fun answer(method: String, target: String): Pair<String, String> {
        val path = target.substringBefore('?').trim('/').split('/')
        val query = target.substringAfter('?', "").split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = query["page"]?.toInt() ?: 1
        return when {
            method == "GET" && path.size == 3 && path[0] == "sports" && path[2] == "leagues" ->
                ok(page(leagues.filter { it["sport_id"].asInt == path[1].toInt() }
                    .sortedByDescending { it["priority"].asInt }.map(::league), page))
            method == "POST" && path == listOf("events", "search") ->
                ok(page(events.map(::event).filter { e ->
                    query["sport_id"].matches(e["sport_id"]) && query["league_id"].matches(e["league_id"]) &&
                        query["status"].matches(e["status"]) &&
                        (query["date_start"] == null || day(e) >= query.getValue("date_start").take(10)) &&
                        (query["date_end"] == null || day(e) <= query.getValue("date_end").take(10))
                }.sortedBy { it["start_at"] as String }, page))
            method == "POST" && path == listOf("events", "search-similar-name") -> {
                val words = query["name"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
                ok(page(events.map(::event).filter { e ->
                    words.isNotEmpty() && words.all { (e["name"] as String).lowercase().contains(it) } &&
                        query["sport_id"].matches(e["sport_id"]) &&
                        (query["date"] == null || day(e) >= query.getValue("date").take(10))
                }.sortedBy { it["start_at"] as String }, page))
            }
            method == "GET" && path.size == 2 && path[0] == "events" -> {
                val found = events.firstOrNull { it["id"].asInt == path[1].toInt() }
                if (found == null) "404 Not Found" to gson.toJson(mapOf("message" to "no event ${path[1]}"))
                else ok(mapOf("data" to listOf(event(found))))
            }
            else -> "404 Not Found" to gson.toJson(mapOf("message" to "no endpoint $method $target"))
        }
    }

    private fun ok(body: Any) = "200 OK" to gson.toJson(body)

    private fun String?.matches(value: Any?) = this == null || this == value.toString()

    private fun day(event: Map<String, Any?>) = (event["start_at"] as String).take(10)

    private fun page(items: List<Map<String, Any?>>, page: Int): Map<String, Any?> {
        val from = (page - 1) * perPage
        val slice = items.drop(from).take(perPage)
        return mapOf(
            "data" to slice,
            "meta" to mapOf(
                "per_page" to perPage, "from" to if (slice.isEmpty()) 0 else from + 1, "to" to from + slice.size,
                "current_page" to page, "last_page" to maxOf(1, (items.size + perPage - 1) / perPage),
            ),
        )
    }

    private fun league(l: JsonObject): Map<String, Any?> = mapOf(
        "id" to l["id"].asInt, "sport_id" to l["sport_id"].asInt, "section_id" to l["id"].asInt / 100,
        "slug" to slug(l["name"].asString), "name" to l["name"].asString,
        "name_translations" to mapOf("en" to l["name"].asString, "ru" to l["name_ru"].asString),
        "has_logo" to false, "logo" to "", "start_date" to "", "end_date" to "", "priority" to l["priority"].asInt,
        "host" to mapOf("country" to l["country"].asString, "flag" to slug(l["country"].asString)),
        "tennis_points" to 0, "facts" to emptyList<Any>(), "most_count" to 0,
    )

    private fun event(e: JsonObject): Map<String, Any?> {
        val league = leagues.first { it["id"].asInt == e["league_id"].asInt }
        val sportId = league["sport_id"].asInt
        val start = startedAt + e["starts_in_minutes"].asLong * 60_000
        val now = System.currentTimeMillis()
        val status = when {
            now < start -> "notstarted"
            now < start + 2 * 60 * 60_000 -> "inprogress"
            else -> "finished"
        }
        val home = e["home"].asString
        val away = e["away"].asString
        val score = mapOf("current" to 0, "display" to 0, "period_1" to 0, "period_2" to 0, "normal_time" to 0)
        return mapOf(
            "id" to e["id"].asInt, "name" to "$home - $away", "sport_id" to sportId,
            "league_id" to league["id"].asInt, "status" to status, "start_at" to utc.format(Date(start)),
            "league" to league(league),
            "home_team" to team(home, sportId, league), "away_team" to team(away, sportId, league),
            "home_score" to score, "away_score" to score,
            "challenge" to mapOf(
                "sport_id" to sportId, "name_translations" to mapOf("en" to league["name"].asString, "ru" to league["name_ru"].asString),
                "name" to league["name"].asString, "id" to league["id"].asInt, "priority" to league["priority"].asInt,
                "league_id" to league["id"].asInt, "slug" to slug(league["name"].asString), "order" to 0,
            ),
        )
    }

    private fun team(name: String, sportId: Int, league: JsonObject): Map<String, Any?> = mapOf(
        "id" to (name.hashCode() and 0xFFFFF), "sport_id" to sportId, "name" to name, "name_full" to name,
        "name_short" to name.take(12), "name_code" to name.take(3).uppercase(), "slug" to slug(name),
        "name_translations" to mapOf("en" to name, "ru" to name), "country" to league["country"].asString,
        "country_code" to league["country"].asString.take(2).uppercase(), "flag" to slug(league["country"].asString),
        "gender" to "M", "foundation" to "", "is_nationality" to false, "has_logo" to false, "logo" to "",
        "category_id" to 0, "has_sub" to false, "manager_id" to 0, "venue_id" to 0,
    )

    private fun slug(text: String) = text.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')

    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        /** sport-data.json beside this file, from the project's root or from a module folder. */
        fun defaultData(): File =
            listOf("stubs/sportscore/sport-data.json", "../stubs/sportscore/sport-data.json").map(::File).first { it.isFile }
    }
}
