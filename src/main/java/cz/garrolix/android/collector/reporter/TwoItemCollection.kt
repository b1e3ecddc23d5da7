/*
 * Keeps the two most recently added items; each add shifts the last item into previousItem, and
 * clear resets both.
 */
package cz.garrolix.android.collector.reporter

/**
 * Helper class for saving two items for later comparing
 */
internal class TwoItemCollection<T> {

    var lastItem: T? = null
    var previousItem: T? = null

    /**
     * Stays false after any add, even when the added item is null, so it cannot be derived from
     * lastItem.
     */
    var isEmpty = true
        private set

    fun add(item: T) {
        previousItem = lastItem
        lastItem = item
        isEmpty = false
    }

    fun clear() {
        lastItem = null
        previousItem = null
        isEmpty = true
    }
}
