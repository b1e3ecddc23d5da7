/*
 * Process-wide map from channel id to Chromecast stream URL, set from outside; each lookup passes
 * the match, or null, through CertificatePatcher.patchStreamUrl.
 */
package cz.garrolix.android.common.containers

import cz.garrolix.android.common.util.CertificatePatcher

object ChromecastStreamContainer {
    var channelIdToChromecastStream: Map<String, String>? = null

    /**
     * get chromecast stream for channel id
     */
    fun getChromecastStream(channelId: String) =
        CertificatePatcher.patchStreamUrl(channelIdToChromecastStream?.get(channelId))
}
