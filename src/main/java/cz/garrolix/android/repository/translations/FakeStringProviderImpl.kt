/*
 * Stands in for the real string provider by answering every translate call with the Translation's
 * own ID, ignoring loaded phrases and all arguments. setUp still stores the bulk's phrases and
 * language so that isEmpty reports whether a non-empty bulk was loaded, and clear drops both. When
 * asked, setUp can also export the bulk as CSV through writeIntoFile.
 */
package cz.garrolix.android.repository.translations

import android.content.Context
import android.util.Log
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.TranslationBulk
import cz.garrolix.android.common.translations.TranslationLanguage
import cz.garrolix.android.common.translations.toCsvString
import cz.garrolix.android.common.translations.writeIntoFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Compile-time switch for maybeLog; while it is false, translate writes nothing to the log.
 */
private const val LOG_IDS = false

/**
 * Fake [StringProvider] implementation that returns translation IDs instead of translated
 * strings.
 */
@Singleton
class FakeStringProviderImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : StringProvider {

    private var translations: Map<String, String>? = null

    private var currentLanguage: TranslationLanguage? = null

    override fun setUp(translationBulk: TranslationBulk, languageCode: String, exportToFile: Boolean) {
        translations = translationBulk.phrases
        currentLanguage = translationBulk.language
        if (exportToFile) {
            translationBulk.toCsvString().writeIntoFile(appContext)
        }
    }

    override fun isEmpty(): Boolean {
        return translations.isNullOrEmpty()
    }

    override fun translate(
        translationId: Translation,
        stringArgs: List<String>,
        intArgs: List<Int>
    ): String {
        // The phrases stored by setUp are never read, so the output is the same before setUp,
        // after clear, and with any stringArgs or intArgs.
        val phrase = translationId.translationId
        maybeLog(translationId)
        return phrase
    }

    private fun maybeLog(translationId: Translation) {
        if (LOG_IDS) {
            Log.d("translations ids", translationId.translationId)
        }
    }

    override fun clear() {
        translations = null
        currentLanguage = null
    }
}
