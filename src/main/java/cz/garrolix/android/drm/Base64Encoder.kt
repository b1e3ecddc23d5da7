/*
 * Functional interface that turns one string into another when invoked.
 */
package cz.garrolix.android.drm

fun interface Base64Encoder {
    operator fun invoke(str: String): String
}
