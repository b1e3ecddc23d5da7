// Stand-in: a small local replacement of the app's servers (REST API, content GraphQL, collector,
// streams, DRM licence, VAST ads) for tests and local runs. It is not the real service.
package cz.garrolix.stubserver

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Listens on 127.0.0.1 only. Point the app at it through its API address setting
 * (ApiUrlActivity / Preferences.customApiUrl) with the value of [baseUrl].
 */
class StubServer(dataFile: File = File(DEFAULT_DATA)) {
    val state = StubState(readJson(dataFile.readText()) as Map<*, *>)
    private val api = StubApi(state)
    private val content = StubContent(state)
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(port: Int = 0): StubServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange -> try { handle(exchange) } finally { exchange.close() } }
        http.executor = Executors.newFixedThreadPool(4)
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/')
        val body = exchange.requestBody.readBytes()
        val request = StubRequest(
            path, exchange.requestMethod, parseQuery(exchange.requestURI.rawQuery), body,
            "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1") + "/"
        )
        if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
            request.params.putAll(parseQuery(String(body)))
        }
        val reply: StubReply = try {
            when {
                path.startsWith("api/") -> StubReply.json(api.handle(request))
                path.endsWith("graphql") -> content.handle(request)
                path == COLLECTOR_PATH -> state.collect(String(body)).let { StubReply.json(mapOf("status" to 1)) }
                path == "$COLLECTOR_PATH/received" -> StubReply.json(state.collectorMessages())
                path == "shop/pay" -> api.payPage(request)
                path.startsWith("stream/") -> StubMedia.stream(request)
                path.startsWith("drm/") -> StubMedia.drmLicence(request)
                path.startsWith("timedata/") -> StubMedia.timedData(request)
                path == "vast" -> StubMedia.vast(request, state)
                path == "vast/ad" -> StubMedia.vastAd(request, state)
                path == "vast/icon.png" -> StubMedia.vastIcon()
                path.startsWith("vast/") -> state.track(path).let { StubReply(200, "text/plain", ByteArray(0)) }
                else -> StubReply(404, "text/plain", "not found".toByteArray())
            }
        } catch (e: Exception) {
            StubReply(500, "text/plain", e.toString().toByteArray())
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) exchange.responseBody.write(reply.body)
    }

    companion object {
        const val DEFAULT_DATA = "stubs/server/data.json"
        const val COLLECTOR_PATH = "collector"

        /** Starts the stand-in: `StubServer [port] [data file]`, then runs until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 8089
            val server = StubServer(File(args.getOrNull(1) ?: DEFAULT_DATA)).start(port)
            println("Stub server listening on ${server.baseUrl}")
        }
    }
}

class StubRequest(
    val path: String,
    val method: String,
    val params: MutableMap<String, String>,
    val body: ByteArray,
    val baseUrl: String
) {
    fun param(name: String): String? = params[name]
    fun required(name: String): String = params[name] ?: throw StubError("bad parameters", "missing $name")
}

class StubReply(val code: Int, val contentType: String, val body: ByteArray) {
    companion object {
        fun json(value: Any?) = StubReply(200, "application/json; charset=utf-8", writeJson(value).toByteArray())
    }
}

/** An error answered the way the API answers it: status 0 with the error code. */
class StubError(val error: String, val errorMsg: String? = null, val extra: Map<String, Any?> = emptyMap()) :
    Exception(error)

private val moshiAny = Moshi.Builder().build().adapter(Any::class.java)

/** Reads JSON with whole numbers as Long, so ids compare as the app sends them. */
fun readJson(text: String): Any? = normalize(moshiAny.fromJson(text))

/** Whole numbers read as doubles are written back without a fraction, as the API sends them. */
fun writeJson(value: Any?): String = moshiAny.serializeNulls().toJson(normalize(value))

private fun normalize(value: Any?): Any? = when (value) {
    is Double -> if (value == Math.floor(value) && !value.isInfinite()) value.toLong() else value
    is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value) }
    is List<*> -> value.map { normalize(it) }
    else -> value
}

private fun parseQuery(query: String?): MutableMap<String, String> =
    query.orEmpty().split('&').filter { it.isNotEmpty() }.associateTo(LinkedHashMap()) {
        val key = URLDecoder.decode(it.substringBefore('='), "UTF-8")
        key to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
