/*
 * Static helpers for device and locale data: the display language code, a manufacturer:model
 * label, UTF-8 URL encoding and MAC address normalization.
 */
package cz.garrolix.android.common.util

import android.os.Build

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class MiscUtils {

    companion object {
        val systemLanguageIso639: String
            get() {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26+ the DISPLAY-category locale is read, which may differ from the
                    // default locale used for formatting.
                    Locale.getDefault(Locale.Category.DISPLAY).language!!
                } else {
                    @Suppress("DEPRECATION")
                    Locale.getDefault().language!!
                }
            }

        /**
         * Each half falls back to "unknown" on its own, joined by a colon.
         */
        val productName: String
            get() = (Build.MANUFACTURER ?: "unknown") + ":" + (Build.MODEL ?: "unknown")

        // In case of UTF-8, this should never happen -> RuntimeException
        fun urlEncode(string: String?): String {
            return try {
                URLEncoder.encode(string, "UTF-8")!!
            } catch (cause: UnsupportedEncodingException) {
                throw RuntimeException("UTF-8 is not supported", cause)
            }
        }

        fun fixMacAddress(mac: String): String {
            // Strips every non-alphanumeric character, so "AA:bb-0C" becomes "aabb0c".
            return mac.replace("[^A-Za-z0-9]".toRegex(), "").lowerCaseUsingDefaultLocale()
        }
    }
}
