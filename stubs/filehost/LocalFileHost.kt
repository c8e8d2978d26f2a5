/*
 * Stand-in for the remote file hosts the app downloads playlists from (the demo playlist's host and
 * the playlist URLs users type). It serves the files of one folder over HTTP on 127.0.0.1 only, so
 * runs and tests never leave this machine. demo.m3u next to this file is the demo playlist.
 */
package filehost

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URLDecoder
import kotlin.concurrent.thread

class LocalFileHost(private val root: File, port: Int = 0) : AutoCloseable {
    private val server = ServerSocket(port, 16, InetAddress.getByName("127.0.0.1"))

    val port: Int get() = server.localPort

    /** The URL under which [name] (a file in the served folder) is fetched. */
    fun url(name: String) = "http://127.0.0.1:$port/$name"

    init {
        thread(isDaemon = true, name = "LocalFileHost") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                socket.use {
                    val reader = it.getInputStream().bufferedReader()
                    val request = reader.readLine().orEmpty()
                    while (!reader.readLine().isNullOrEmpty()) Unit // the headers, unused
                    val path = URLDecoder.decode(request.split(" ").getOrElse(1) { "/" }.substringBefore('?'), "UTF-8")
                    val file = File(root, path.trimStart('/'))
                    val found = file.isFile && file.canonicalPath.startsWith(root.canonicalPath)
                    val body = if (found) file.readBytes() else "not found".toByteArray()
                    val status = if (found) "200 OK" else "404 Not Found"
                    val out = it.getOutputStream()
                    // Every answer, the 404 included, is labelled audio/x-mpegurl, any method,
                    // HEAD included, gets the body, and Range headers are ignored, so the whole
                    // file always comes.
                    out.write(("HTTP/1.1 $status\r\nContent-Type: audio/x-mpegurl\r\n" +
                            "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray())
                    out.write(body)
                    out.flush()
                }
            }
        }
    }

    override fun close() = server.close()
}
