/*
 * Appends one URL-encoded query parameter to an OkHttp request by rebuilding its URL as a string.
 */
package cz.garrolix.android.common.extensions

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import okhttp3.Request

fun Request.withUrlParam(param: Pair<String, Any>): Request {
    val urlBuilder = this.url.toString()
    // Picks & when a query already exists: a URL ending ?a=1 given (b, "x y") gains &b=x+y; the
    // parameter name is not encoded.
    val newUrl = urlBuilder +
        (if (urlBuilder.contains("?")) "&" else "?") +
        param.first +
        "=" +
        encode(param.second.toString())
    return this.newBuilder().url(newUrl).build()
}

private fun encode(string: String): String {
    return try {
        URLEncoder.encode(string, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException("UTF-8 is not supported", e)
    }
}
