package cz.garrolix.android.repository.translations

import cz.garrolix.android.common.translations.TranslationBulk
import cz.garrolix.android.entities.parser.MoshiParser
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.readText
import kotlin.io.use

/**
 * Parses offline translations into a [Map] of [String] to [TranslationBulk].
 */
@Singleton
class OfflineTranslationProvider @Inject constructor(
    private val moshiParser: MoshiParser,
) {

    /**
     * Parse a resource stream containing offline translations.
     */
    fun processOfflineTranslations(resourceInputStream: InputStream): Map<String, TranslationBulk> {
        // use closes the reader, and with it the passed stream, even if reading throws.
        val resourceString = resourceInputStream.bufferedReader().use {
            it.readText()
        }
        // The top-level JSON object is expected to map keys to TranslationBulk objects; parse
        // failures come from MoshiParser and are not caught here.
        return moshiParser.parseMap(resourceString, TranslationBulk::class.java).orEmpty()
    }

}
