/*
 * Index lookups that return null instead of -1 when nothing matches.
 */
package cz.garrolix.android.common.util

import kotlin.text.lastIndexOf

fun <T> List<T>.indexOfFirstOrNull(predicate: (T) -> Boolean): Int? {
    var index = 0
    for (item in this) {
        if (predicate(item)) return index
        index++
    }

    return null
}

/**
 * Searches backward from startIndex, which defaults to the last index. No match, including on an
 * empty receiver, returns null.
 */
fun CharSequence.lastIndexOfOrNull(string: String, startIndex: Int = lastIndex, ignoreCase: Boolean = false): Int? {
    val index = lastIndexOf(string, startIndex, ignoreCase)
    return if (index > -1) {
        index
    } else {
        null
    }
}
