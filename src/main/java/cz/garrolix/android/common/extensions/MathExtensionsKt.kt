/*
 * Remainder that, for positive n, stays in 0 until n: mod(-7, 3) turns -1 into 2.
 */
package cz.garrolix.android.common.extensions

fun mod(a: Int, n: Int): Int {
    val r = a % n
    if (r < 0)
        return n + r
    else
        return r
}
