// Stand-in for the app's backend: one local HTTP and websocket server (MockWebServer) that
// answers every backend the app calls, computing each answer from stubs/data and its own state.
package stubs.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress

/** A parsed request as the handlers see it. */
class Call(
    val method: String,
    val url: HttpUrl,
    /** The path below the backend's prefix, without a leading slash. */
    val path: String,
    val headers: okhttp3.Headers,
    val body: String,
) {
    fun query(name: String): String? = url.queryParameter(name)

    /** A list parameter, sent either repeated or comma-separated. */
    fun queryList(name: String): List<String>? =
        url.queryParameterValues(name).filterNotNull().flatMap { it.split(",") }
            .map { it.trim() }.filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }

    fun header(name: String): String? = headers[name]

    @Suppress("UNCHECKED_CAST")
    fun json(): Map<String, Any?> = (Json.parse(body) as? Map<String, Any?>).orEmpty()

    /** Form fields of an application/x-www-form-urlencoded body. */
    fun form(): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
        val (k, v) = it.split("=", limit = 2)
        java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
    }
}

object Json {
    private val moshi = Moshi.Builder()
        .add(java.math.BigDecimal::class.java, object : JsonAdapter<java.math.BigDecimal>() {
            override fun fromJson(reader: com.squareup.moshi.JsonReader) = java.math.BigDecimal(reader.nextString())
            override fun toJson(writer: com.squareup.moshi.JsonWriter, value: java.math.BigDecimal?) { writer.value(value) }
        })
        .build()
    private val adapter: JsonAdapter<Any> = moshi.adapter(Any::class.java).serializeNulls()

    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)
    fun write(value: Any?): String = adapter.toJson(value)
}

fun ok(body: Any?, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(Json.write(body))

fun status(code: Int): MockResponse = MockResponse().setResponseCode(code)

object StubServer {
    private var server: MockWebServer? = null

    /** The server's root URL, for example http://127.0.0.1:18080/. */
    var baseUrl: String = "http://127.0.0.1:18080/"
        private set

    lateinit var state: StubState
        private set

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 18080) {
        if (server != null) return
        state = StubState(StubData.load(dataDir()))
        val mock = MockWebServer()
        mock.dispatcher = Router
        mock.start(InetAddress.getByName("127.0.0.1"), port)
        baseUrl = "http://127.0.0.1:${mock.port}/"
        server = mock
    }

    @JvmStatic
    @Synchronized
    fun shutdown() {
        server?.shutdown()
        server = null
        PushSocket.closeAll()
    }

    /** Ends an event now: it leaves the lists, and the bets on it settle when next read. */
    @JvmStatic
    fun finishEvent(eventId: String) {
        state.finished += eventId
        PushSocket.publishEvent(eventId)
    }

    fun dataDir(): File {
        val given = System.getProperty("stubs.data")
        if (given != null) return File(given)
        var dir: File? = File("").absoluteFile
        while (dir != null) {
            val candidate = File(dir, "stubs/data")
            if (candidate.isDirectory) return candidate
            dir = dir.parentFile
        }
        error("stubs/data not found; set -Dstubs.data")
    }

    /** Routes a request by its path prefix to the handler of that backend. */
    private object Router : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            val url = request.requestUrl ?: return status(400)
            val segments = url.pathSegments.filter { it.isNotEmpty() }
            val prefix = segments.firstOrNull().orEmpty()
            val call = Call(
                method = request.method ?: "GET",
                url = url,
                path = segments.drop(1).joinToString("/"),
                headers = request.headers,
                body = request.body.readUtf8(),
            )
            val whole = segments.joinToString("/")
            return try {
                synchronized(state) {
                    when {
                        prefix == "ws" -> MockResponse().withWebSocketUpgrade(PushSocket.Listener())
                        // Answers whose base URL the app may set anywhere are matched on their own path.
                        whole.contains("appconfig/") -> ContentHandler.appConfig(call, whole.substringAfter("appconfig/"))
                        whole.endsWith("stories-carousel") -> ContentHandler.stories()
                        whole.endsWith("prelive-mobileapp.json") -> SportsHandler.topMatches()
                        whole.contains("souteze/mobile-list") -> ContentHandler.competitions(segments.last())
                        prefix == "rest" || prefix == "middleware" -> SportsHandler.handle(call)
                            ?: BettingHandler.handle(call) ?: status(404)
                        prefix == "player" -> BettingHandler.handle(call) ?: status(404)
                        prefix == "sso" -> PlayerHandler.sso(call)
                        prefix == "auth" -> PlayerHandler.auth(call)
                        prefix == "hostpage" -> PlayerHandler.hostPage()
                        prefix == "gateway" -> GatewayHandler.handle(call)
                        prefix == "geolocation" -> if (state.content.flag("geolocationBlocked")) status(403) else ok(mapOf("allowed" to true))
                        else -> ContentHandler.handle(prefix, call)
                    }
                }
            } catch (e: Exception) {
                ok(mapOf("errors" to listOf(mapOf("id" to "INVALID_DATA", "type" to "ERROR", "documentRef" to null, "text" to e.toString()))), 500)
            }
        }
    }
}
