/*
 * Stands in for the forum's server, which can't be had here: a small working server on this
 * machine over its own data file (forum-data.json beside this file), answering the paths that
 * remote.api.ApiService names, and the pictures the data names (kept beside it) under the thumb base
 * that the app sends. Every answer is computed from the request and the data; a posted
 * reply joins its thread (in memory).
 */
package forumserver

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ForumServer(dataFile: File = File(DATA_FILE), port: Int = 0) {
    /** Where the data file is, with the pictures it names beside it. */
    private val dataDir = dataFile.absoluteFile.parentFile
    private val json = Moshi.Builder().build()
        .adapter<Any>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val data: Map<String, List<Map<String, Any?>>>
    private val threads: List<Map<String, Any?>>
    private val replies: MutableList<Map<String, Any?>>
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        @Suppress("UNCHECKED_CAST")
        data = whole(json.fromJson(dataFile.readText())) as Map<String, List<Map<String, Any?>>>
        threads = data.getValue("threads")
        replies = data.getValue("replies").toMutableList()
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    /** The base URL to give the app (the dawnislandk.baseUrl system property). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = params(exchange.requestURI.rawQuery)
        val page = query["page"]?.toIntOrNull() ?: 1
        when {
            exchange.requestMethod == "POST" && path.size == 4 && path[0] == "api" && path[1] == "thread" && path[3] == "reply" ->
                postReply(exchange, path[2], params(exchange.requestBody.readBytes().decodeToString()))
            path.size == 3 && path[0] == "api" && path[1] == "forum" -> forumPage(exchange, path[2], page)
            path.size == 3 && path[0] == "api" && path[1] == "thread" -> threadPage(exchange, path[2], page, query["thumb"].orEmpty())
            path.size == 4 && path[0] == "api" && path[1] == "reply" && path[3] == "thread" -> {
                val threadId = replies.firstOrNull { it["id"] == path[2] }?.get("parentId") as String? ?: path[2]
                threadPage(exchange, threadId, page, query["thumb"].orEmpty())
            }
            path.size == 2 && path[0] == "thumb" && path[1].endsWith(".png") && File(dataDir, path[1]).isFile -> sendImage(exchange, File(dataDir, path[1]))
            path.size == 2 && path[0] == "api" && path[1] == "search" -> searchPage(exchange, query["q"].orEmpty(), page)
            path.size == 2 && path[0] == "cache" && path[1] == "forumlist" -> send(exchange, 200, list(data.getValue("communities")))
            path.size == 2 && path[0] == "cache" && path[1] == "timelinelist" -> send(exchange, 200, list(data.getValue("timelines")))
            else -> send(exchange, 404, "not found")
        }
    }

    /**
     * A forum's threads, PAGE_SIZE a page, each with its reply count; a timeline ("-" and its id)
     * has the threads of every forum. No content past the last page.
     */
    private fun forumPage(exchange: HttpExchange, forumId: String, page: Int) {
        val items = pageOf(threads.filter { forumId.startsWith("-") || it["fid"] == forumId }, page).map { withReplyCount(it) }
        if (items.isEmpty()) send(exchange, 204, "") else send(exchange, 200, list(items))
    }

    /** The threads whose content holds the query, PAGE_SIZE a page; no content past the last page. */
    private fun searchPage(exchange: HttpExchange, text: String, page: Int) {
        val items = pageOf(threads.filter { (it["content"] as String?).orEmpty().contains(text) }, page).map { withReplyCount(it) }
        if (items.isEmpty()) send(exchange, 204, "") else send(exchange, 200, list(items))
    }

    /** A thread's post with one page of its replies, a reply's picture at the thumb base; an unknown thread is an error text. */
    private fun threadPage(exchange: HttpExchange, threadId: String, page: Int, thumb: String) {
        val thread = threads.firstOrNull { it["id"] == threadId }
            ?: return send(exchange, 200, "\"thread $threadId does not exist\"")
        val all = replies.filter { it["parentId"] == threadId }
        if (page > 1 && (page - 1) * PAGE_SIZE >= all.size) return send(exchange, 204, "")
        val pageReplies = pageOf(all, page).map { it + ("page" to page) + ("img" to if (it["img"] == "") "" else thumb + it["img"]) }
        send(exchange, 200, json.toJson(withReplyCount(thread) + ("replies" to pageReplies)))
    }

    /** Adds a reply (form fields content, name, title, email) to the end of its thread; answers it with its page. */
    private fun postReply(exchange: HttpExchange, threadId: String, form: Map<String, String>) {
        val content = form["content"].orEmpty()
        when {
            threads.none { it["id"] == threadId } -> send(exchange, 200, "\"thread $threadId does not exist\"")
            content.isBlank() -> send(exchange, 200, "\"content is empty\"")
            else -> {
                val ids = (threads + replies).mapNotNull { (it["id"] as String?)?.toLongOrNull() }
                val reply = mapOf(
                    "id" to ((ids.maxOrNull() ?: 0L) + 1).toString(), "parentId" to threadId,
                    "userHash" to "local", "name" to form["name"].orEmpty(), "email" to form["email"].orEmpty(),
                    "title" to form["title"].orEmpty(), "content" to content, "img" to "", "ext" to "",
                    "now" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "sage" to "0", "admin" to "0", "status" to "n",
                    "page" to replies.count { it["parentId"] == threadId } / PAGE_SIZE + 1
                )
                synchronized(replies) { replies.add(reply) }
                send(exchange, 200, json.toJson(reply))
            }
        }
    }

    private fun withReplyCount(thread: Map<String, Any?>): Map<String, Any?> =
        thread + ("replyCount" to replies.count { it["parentId"] == thread["id"] }.toString())

    /** Moshi reads every JSON number as a Double: whole ones go back to whole numbers. */
    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map { whole(it) }
        else -> value
    }

    private fun <T> pageOf(items: List<T>, page: Int): List<T> =
        items.drop((page - 1).coerceAtLeast(0) * PAGE_SIZE).take(PAGE_SIZE)

    private fun list(items: List<Any?>): String =
        Moshi.Builder().build().adapter(List::class.java).toJson(items)

    private fun params(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.contains('=') }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun sendImage(exchange: HttpExchange, file: File) {
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.write(file.readBytes())
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (status == 204) -1 else bytes.size.toLong())
        if (status != 204) exchange.responseBody.write(bytes)
    }

    companion object {
        const val DATA_FILE = "stubs/forumserver/forum-data.json"
        const val PAGE_SIZE = 20

        /** Starts the server: args are the port (default 8080) and the data file. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ForumServer(File(args.getOrElse(1) { DATA_FILE }), args.getOrElse(0) { "8080" }.toInt())
            println("forum server at ${server.baseUrl} (run the app with -Ddawnislandk.baseUrl=${server.baseUrl})")
        }
    }
}
