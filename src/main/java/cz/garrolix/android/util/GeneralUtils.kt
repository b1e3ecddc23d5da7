/*
 * Small stateless helpers: URL encoding, a tablet check, a device maker check and making sure a
 * URL ends with a slash.
 */
package cz.garrolix.android.util

import android.content.Context
import android.os.Build
import cz.garrolix.android.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * URL-encodes the given string as UTF-8
 */
fun encodeUrl(string: String): String {
    return try {
        // Form encoding: a space becomes "+" rather than "%20".
        URLEncoder.encode(string, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        // UTF-8 is a required charset on the JVM, so this only rewraps the checked exception as
        // unchecked.
        throw RuntimeException(
            "UTF-8 is not supported",
            e
        )
    }
}

fun Context.isTablet(): Boolean {
    // Comes from a resource qualifier, so the answer follows the current configuration and screen
    // size.
    return resources.getBoolean(R.bool.is_tablet)
}

fun isDeviceHuawei(): Boolean {
    // Compares the whole manufacturer string while ignoring case, so "HUAWEI" matches but a longer
    // name containing it does not.
    return Build.MANUFACTURER.equals("huawei", ignoreCase = true)
}

/**
 * Assure url ends with a slash
 */
fun assureEndSlash(url: String): String {
    // Adds exactly one slash; an empty string becomes "/".
    return if (!url.endsWith("/")) {
        "$url/"
    } else {
        url
    }
}
