/*
 * Null out out-of-range Ints; zero passes takeIfNonNegative but not takeIfPositive.
 */
package cz.garrolix.android.common.util

fun Int.takeIfPositive() = if (this <= 0) null else this
fun Int.takeIfNonNegative() = if (this < 0) null else this
