/*
 * Distinguishes video from audio decoders in decoder-initialization callbacks.
 */
package cz.garrolix.android.common.media

enum class DecoderType {
    VIDEO,
    AUDIO,
}
