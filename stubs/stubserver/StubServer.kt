// Stand-in for the app's servers (users, token, board, replies, rank, app info, questions), in memory, for tests and local runs.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** lastUse is epoch milliseconds of the last PUT change_usetime. */
data class User(val email: String, val name: String, val useApp: String, val lastUse: Long? = null, val pushToken: String? = null)

/** Field names are those of the app's BoardVo, so it is sent as is. */
data class Post(
    val _id: String, val title: String, val message: String, val author: String, val date: String,
    val nickName: String, val viewCount: Int, val replyCount: Int, val category: String
)

/** Field names are those of the app's BoardReplyVo. */
data class Reply(val _id: String, val boardId: String, val message: String, val author: String, val nickName: String, val date: String)

/** date is the time of the last upsert, in the board's date format. */
data class RankRecord(val uid: String, val name: String, val distance: Float, val time: Long, val date: String)

/**
 * Binds 127.0.0.1:[port] (0 = any free port) when constructed; [start] begins serving.
 * All state sits behind one lock; the read-only views below are snapshots taken under it.
 */
class StubServer(port: Int = 0, private val appInfoFile: File = File("stubs/stubserver/appinfo.json")) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    private var executor: ExecutorService? = null
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val lock = Any()
    private val userMap = LinkedHashMap<String, User>()
    private val postList = ArrayList<Post>()      // oldest first
    private val replyList = ArrayList<Reply>()    // oldest first
    private val rankMap = LinkedHashMap<String, RankRecord>()
    private val questionList = ArrayList<Map<String, String>>()
    private val tokenSet = HashSet<String>()

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** email -> user, in registration order. */
    val users: Map<String, User> get() = synchronized(lock) { LinkedHashMap(userMap) }
    /** All posts, oldest first. */
    val posts: List<Post> get() = synchronized(lock) { postList.toList() }
    /** All replies of all posts, oldest first. */
    val replies: List<Reply> get() = synchronized(lock) { replyList.toList() }
    /** uid -> record, in first-upload order. */
    val rankRecords: Map<String, RankRecord> get() = synchronized(lock) { LinkedHashMap(rankMap) }
    /** The form fields of each POST api/question, in arrival order. */
    val questions: List<Map<String, String>> get() = synchronized(lock) { questionList.toList() }
    /** The tokens handed out by api/token; a call on any other guarded path must carry one of them. */
    val tokens: Set<String> get() = synchronized(lock) { HashSet(tokenSet) }

    init {
        server.createContext("/") { handle(it) }
    }

    fun start(): StubServer {
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        executor = pool
        server.executor = pool
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor?.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val params = parseForm(ex.requestURI.rawQuery) + parseForm(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val path = ex.requestURI.rawPath.trim('/')
            synchronized(lock) {
                if (path !in OPEN_PATHS && ex.requestHeaders.getFirst("Authorization") !in tokenSet) 401 to FAIL
                else route(ex.requestMethod.uppercase(), path, params)
            }
        } catch (e: IllegalArgumentException) {   // missing field, bad number, bad %-escape
            400 to FAIL
        } catch (e: Exception) {
            500 to FAIL
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** Runs under [lock]. [path] is the raw (still %-encoded) path without surrounding slashes. */
    private fun route(m: String, path: String, p: Map<String, String>): Pair<Int, Any> {
        fun f(name: String) = p[name] ?: throw IllegalArgumentException("missing field $name")
        fun page() = p["page"]?.toInt() ?: 1
        fun tail(prefix: String): String? {
            val rest = path.removePrefix(prefix)
            return if (path.startsWith(prefix) && rest.isNotEmpty() && '/' !in rest) decodeSegment(rest) else null
        }
        val usetimeEmail = tail("api/userinfo/change_usetime/")
        val viewId = tail("api/bikemeter/board/view/")

        return when {
            m == "POST" && path == "api/temp/userinfo" -> {
                val email = f("email"); val name = f("name"); val useApp = f("useApp")
                ok(userMap.putIfAbsent(email, User(email, name, useApp)) == null)
            }
            m == "POST" && path == "api/token" -> {
                val email = f("email"); val password = f("password")
                if (userMap[email]?.name == password) 200 to mapOf("result" to "1", "token" to newId().also { tokenSet += it })
                else ok(false)
            }
            m == "PUT" && usetimeEmail != null -> updateUser(usetimeEmail) { it.copy(lastUse = System.currentTimeMillis()) }
            m == "PUT" && path == "api/userinfo/change_pushtoken" -> {
                val token = f("push_token")
                updateUser(f("email")) { it.copy(pushToken = token) }
            }

            m == "GET" && path == "api/bikemeter/board" -> {
                val id = p["_id"]
                val list = if (id != null) postList.filter { it._id == id } else postList.asReversed().page(page())
                200 to mapOf("result" to "1", "board" to list)
            }
            m == "POST" && path == "api/bikemeter/board" -> {
                postList += Post(newId(), f("title"), f("message"), f("author"), now(), p["nickName"] ?: "", 0, 0, f("category"))
                ok(true)
            }
            m == "PUT" && path == "api/bikemeter/board" -> {
                val id = f("_id"); val author = f("author"); val title = f("title"); val message = f("message")
                val i = postList.indexOfFirst { it._id == id }
                if (i < 0 || postList[i].author != author) ok(false)
                else { postList[i] = postList[i].copy(title = title, message = message); ok(true) }
            }
            m == "DELETE" && path == "api/bikemeter/board" -> {
                val id = f("_id"); val author = f("author")
                val post = postList.find { it._id == id }
                if (post == null || post.author != author) ok(false)
                else { postList.remove(post); replyList.removeAll { it.boardId == id }; ok(true) }
            }
            m == "PUT" && viewId != null -> ok(updatePost(viewId) { it.copy(viewCount = it.viewCount + 1) })

            m == "GET" && path == "api/bikemeter/boardReply" -> {
                val id = f("_id")
                200 to mapOf("result" to "1", "reply" to replyList.filter { it.boardId == id }.page(page()))
            }
            m == "POST" && path == "api/bikemeter/boardReply" -> {
                val boardId = f("boardId")
                val reply = Reply(newId(), boardId, f("message"), f("author"), p["nickName"] ?: "", now())
                ok(updatePost(boardId) { it.copy(replyCount = it.replyCount + 1) } && replyList.add(reply))
            }
            m == "PUT" && path == "api/bikemeter/boardReply" -> {
                val id = f("_id"); val author = f("author"); val message = f("message")
                val i = replyList.indexOfFirst { it._id == id }
                if (i < 0 || replyList[i].author != author) ok(false)
                else { replyList[i] = replyList[i].copy(message = message); ok(true) }
            }
            m == "DELETE" && path == "api/bikemeter/boardReply" -> {
                val id = f("_id"); val author = f("author")
                val reply = replyList.find { it._id == id }
                // A boardId that is sent must be the reply's own post.
                if (reply == null || reply.author != author || (p["boardId"] ?: reply.boardId) != reply.boardId) ok(false)
                else {
                    replyList.remove(reply)
                    updatePost(reply.boardId) { it.copy(replyCount = maxOf(0, it.replyCount - 1)) }
                    ok(true)
                }
            }

            m == "POST" && path == "api/bikemeter/rank" -> {
                val uid = f("uid"); val name = f("name")
                val distance = f("distance").toFloat(); val time = f("time").toLong()
                require(distance.isFinite()) { "distance must be finite" }
                rankMap[uid] = RankRecord(uid, name, distance, time, now())
                ok(true)
            }
            m == "GET" && path == "api/bikemeter/rank" -> {
                val n = page()
                val byDistance = rankMap.values.sortedByDescending { it.distance }.page(n)
                    .map { mapOf("uid" to it.uid, "nickName" to it.name, "distance" to it.distance.toString(), "date" to it.date) }
                val byTime = rankMap.values.sortedByDescending { it.time }.page(n)
                    .map { mapOf("uid" to it.uid, "nickName" to it.name, "time" to it.time.toString(), "date" to it.date) }
                200 to mapOf("result" to "1", "rank" to mapOf("distance" to byDistance, "time" to byTime))
            }
            m == "GET" && path == "api/bikemeter/rank/myrank" -> {
                val distance = (p["distance"] ?: "0").toFloat(); val time = (p["time"] ?: "0").toLong()
                val myRank = mapOf(
                    "distance" to 1 + rankMap.values.count { it.distance > distance },
                    "time" to 1 + rankMap.values.count { it.time > time })
                200 to mapOf("result" to "1", "myRank" to myRank)
            }

            m == "GET" && path == "api/appInfo" ->
                200 to mapOf("result" to "1", "appInfo" to gson.fromJson(appInfoFile.readText(Charsets.UTF_8), JsonArray::class.java))
            m == "POST" && path == "api/question" -> { questionList += LinkedHashMap(p); ok(true) }

            else -> 404 to FAIL
        }
    }

    private fun updateUser(email: String, change: (User) -> User): Pair<Int, Any> {
        val user = userMap[email] ?: return 404 to FAIL
        userMap[email] = change(user)
        return ok(true)
    }

    private fun updatePost(id: String, change: (Post) -> Post): Boolean {
        val i = postList.indexOfFirst { it._id == id }
        if (i >= 0) postList[i] = change(postList[i])
        return i >= 0
    }

    private fun <T> List<T>.page(n: Int): List<T> {
        val from = (maxOf(n, 1) - 1).toLong() * PAGE_SIZE
        return if (from >= size) emptyList() else subList(from.toInt(), minOf(size, from.toInt() + PAGE_SIZE)).toList()
    }

    private companion object {
        const val PAGE_SIZE = 20
        /** Called before the app can hold a token (login, registration), or on servers that take none (app info, questions). */
        val OPEN_PATHS = setOf("api/token", "api/temp/userinfo", "api/appInfo", "api/question")
        val FAIL = mapOf("result" to "0")
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

        fun ok(success: Boolean): Pair<Int, Any> = 200 to mapOf("result" to if (success) "1" else "0")
        fun now(): String = DATE.format(Instant.now())
        fun newId(): String = UUID.randomUUID().toString().replace("-", "")
        fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")
        /** In a path '+' is a plain plus, not a space. */
        fun decodeSegment(s: String): String = decode(s.replace("+", "%2B"))

        fun parseForm(s: String?): Map<String, String> =
            if (s.isNullOrEmpty()) emptyMap()
            else s.split('&').filter { it.isNotEmpty() }.associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }
    }
}

/** Starts on args[0], or 8080 (0 = any free port), and runs until the process is stopped. */
fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("stub server listening on ${server.baseUrl}")
    System.out.flush()
    Thread.currentThread().join()
}
