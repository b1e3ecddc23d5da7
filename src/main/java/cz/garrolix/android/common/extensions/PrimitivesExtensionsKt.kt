/*
 * Boolean and number flag conversions; toInt keeps null as null, while Int?.toBoolean is true only
 * for 1.
 */
package cz.garrolix.android.common.extensions

fun <T> Boolean?.mapIfTrue(fn: () -> T): T? =
    if (this == true) fn() else null

fun Int?.toBoolean() = this == 1

fun Boolean?.toInt() =
    if (this == true) 1 else if (this == false) 0 else null

fun Boolean.toFloat() =
    if (this) 1f else 0f
