/*
 * Access-ordered LinkedHashMap that drops its eldest entry once a put leaves more than maxSize
 * entries.
 */
package cz.garrolix.android.vast.util

/**
 * Map that keeps at most [maxSize] entries and drops the least recently used one first.
 */
class LruMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(maxSize, 0.75f, true) {
    /**
     * Checked after each insertion. In a map with maxSize 2, a third distinct key evicts the entry
     * read or written longest ago.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?) = size > maxSize
}
