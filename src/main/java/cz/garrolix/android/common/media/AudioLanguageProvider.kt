package cz.garrolix.android.common.media

/**
 * Resource wrapper for audio language code.
 */
class AudioLanguageProvider(private val audioLanguage: String) {
    /**
     * Returns the code exactly as given to the constructor, with no normalisation.
     */
    fun getAudioLanguage() = audioLanguage
}
