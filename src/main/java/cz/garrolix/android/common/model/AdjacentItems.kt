/*
 * Mutable holder for a previous and a next neighbour, either of which may be null. Each side can
 * be read or written directly or through PreviousOrNext.
 */
package cz.garrolix.android.common.model

import cz.garrolix.android.common.util.PreviousOrNext

class AdjacentItems<T>(
    var previousItem: T? = null,
    var nextItem: T? = null
) {

    fun get(previousOrNext: PreviousOrNext) = when (previousOrNext) {
        PreviousOrNext.PREVIOUS -> previousItem
        PreviousOrNext.NEXT -> nextItem
    }

    fun set(previousOrNext: PreviousOrNext, value: T?) {
        when (previousOrNext) {
            PreviousOrNext.PREVIOUS -> previousItem = value
            PreviousOrNext.NEXT -> nextItem = value
        }
    }

    fun clear(previousOrNext: PreviousOrNext) = set(previousOrNext, null)

    /**
     * Copies both slots, nulls included, so an empty side in the source clears that side here.
     */
    fun set(adjacentItems: AdjacentItems<out T>) {
        previousItem = adjacentItems.previousItem
        nextItem = adjacentItems.nextItem
    }

    fun clear() {
        previousItem = null
        nextItem = null
    }
}
