/*
 * Remembers, for a requested URL, the different URL it finally resolved to, so a later lookup by
 * the same base URL can return it.
 */
package cz.garrolix.android.vast.util

import javax.inject.Inject

class VastXmlUrlCache @Inject constructor() {

    private val cacheMap = LruMap<String, String>(10)

    fun getCachedUrl(url: String): String? {
        return cacheMap[url]
    }

    fun saveCachedUrl(baseUrl: String, finalUrl: String) {
        // Identical pairs are never stored, so a URL that resolved to itself keeps returning null.
        if(baseUrl == finalUrl) return
        cacheMap.put(baseUrl, finalUrl)
    }
}
