/*
 * Wraps a capability set; its key joins sorted ordinals, so {VAST, HEVC} gives "0,3".
 */
package cz.garrolix.androidapi.model

data class Capabilities(
    val capabilities: Set<Capability>
) {

    fun generateCacheKey(): String {
        return capabilities
            .sortedBy { it.ordinal }
            .joinToString(",", transform = { it.ordinal.toString() })
    }
}
