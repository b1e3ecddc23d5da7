/*
 * Callback reporting which decoder, video or audio, was initialized and its name.
 */
package cz.garrolix.android.common.media

interface DecoderInitializedListener {
    fun onDecoderInitialized(decoderType: DecoderType, decoderName: String)
}
