package cz.garrolix.android.drm

/**
 * Contract for encoding a string; the shown providers return plain functions instead.
 */
interface Base64Encoder {
    fun invoke(str: String): String
}
