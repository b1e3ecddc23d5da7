/*
 * Helpers for maps, sorted sets and lists: linear map searches, TreeSet positions found by walking
 * neighbours, in-place list reordering, and a range copy that skips missing indices.
 */
package cz.garrolix.android.common.extensions

import java.util.TreeSet

/**
 * Returns the first match in the map's iteration order, or null when no entry matches.
 */
fun <K, V> Map<K, V>.findValueByKey(keyPredicate: (K) -> Boolean): V? {
    for ((key, value) in entries) {
        if (keyPredicate(key)) {
           return value
        }
    }

    return null
}

fun <K, V> Map<K, V>.findKeyByValue(valuePredicate: (V) -> Boolean): K? {
    for ((key, value) in entries) {
        if (valuePredicate(value)) {
            return key
        }
    }

    return null
}

/**
 * Counts smaller elements by stepping through lower() one by one, so the cost grows with the
 * count; currentItem need not be in the set.
 */
fun <T> TreeSet<T>.previousItemsCount(currentItem: T): Int {
    var counter: Int = 0
    var previousItem: T? = lower(currentItem)

    while (previousItem != null) {
        counter++
        previousItem = lower(previousItem)
    }

    return counter
}

fun <T> TreeSet<T>.nextItemsCount(currentItem: T): Int {
    var counter: Int = 0
    var nextItem: T? = higher(currentItem)

    while (nextItem != null) {
        counter++
        nextItem = higher(nextItem)
    }

    return counter
}

fun <T> TreeSet<T>.getItemAt(index: Int): T {
    forEachIndexed { i, item ->
        if (i ==  index) {
            return item
        }
    }

    throw IndexOutOfBoundsException("Trying to get $index within 0-${size}")
}

/**
 * The item is removed first, so toPosition counts positions in the already shortened list.
 */
fun <T> MutableList<T>.moveItem(fromPosition: Int, toPosition: Int) {
    add(toPosition, removeAt(fromPosition))
}

/**
 * Returns a range of list items, including the elements at the [fromIndex] and [toIndex].
 */
fun <T> List<T>.subListInclusive(fromIndex: Int, toIndex: Int): List<T> {
    val result = mutableListOf<T>()

    // Indices outside the list are skipped, and so are null elements, so the result can be shorter
    // than toIndex - fromIndex + 1; for a three-item list, (1, 5) gives items 1 and 2.
    for (i in fromIndex..toIndex) {
        getOrNull(i)?.let(result::add)
    }

    return result
}
