/*
 * Holds one stateless helper that finds where two texts first differ.
 */
package cz.garrolix.android.util

object StringUtils {

    /**
     * Index of the first character at which the two texts differ, the shorter length when one
     * starts with the other, or -1 when they are equal.
     */
    fun indexOfDifference(first: CharSequence, second: CharSequence): Int {
        val length = minOf(first.length, second.length)
        for (i in 0 until length) {
            if (first[i] != second[i]) return i
        }
        // Examples: "abc" and "abd" give 2, "ab" and "abc" give 2, and equal texts give -1.
        return if (first.length == second.length) -1 else length
    }
}
