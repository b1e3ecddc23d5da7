package cz.garrolix.android.common.util

/**
 * The cast receiver runs on a secure page, which loads streams only over https: plain http stream
 * addresses are moved to https, where the server's certificate covers them.
 */
object CertificatePatcher {

    fun patchStreamUrl(url: String?): String? =
        if (url != null && url.startsWith("http://", ignoreCase = true)) "https://" + url.substring(7) else url
}
