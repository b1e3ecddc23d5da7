@file:JvmName("TouchListenersKt")

package cz.garrolix.android.ui

/**
 * Runs the action on every element; returns true if at least one call returned true
 */
inline fun <T> Iterable<T>.forEachAny(action: (T) -> Boolean): Boolean {
    var result = false
    // There is no early exit, and an empty iterable returns false.
    for (element in this) {
        if (action(element)) result = true
    }

    return result
}
