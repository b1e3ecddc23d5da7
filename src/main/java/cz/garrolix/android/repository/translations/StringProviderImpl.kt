/*
 * Resolves Translation IDs to phrases from the bulk given to setUp, fills placeholders through a
 * StringProcessor built for the matching language, and turns literal \n into line breaks. setUp
 * must run before any translated phrases appear. Until then, and after clear, translate falls back
 * to returning the ID itself.
 */
package cz.garrolix.android.repository.translations

import android.content.Context
import cz.garrolix.android.common.stringprocessors.Language
import cz.garrolix.android.common.stringprocessors.StringProcessor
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
 * [StringProvider] implementation based on [StringProcessor].
 */
@Singleton
class StringProviderImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
) : StringProvider {

    private var translations: Map<String, String>? = null

    private var currentLanguage: TranslationLanguage? = null

    /**
     * Only set by setUp. translate reads it only while translations is non-null, and that too is
     * only set by setUp, so it is never read uninitialized.
     */
    lateinit var stringProcessor : StringProcessor

    override fun getCurrentLanguageInfo(): TranslationLanguage? {
        return currentLanguage
    }

    override fun setUp(
        translationBulk: TranslationBulk,
        languageCode: String,
        exportToFile: Boolean,
    ) {
        translations = translationBulk.phrases
        currentLanguage = translationBulk.language
        if (exportToFile) {
            translationBulk.toCsvString().writeIntoFile(appContext)
        }

        // Codes outside the nine listed, e.g. "de", give null, and the processor is still built
        // with that null language.
        val stringProcessorLanguage: Language? = languageCodeToStringProcessorLanguage(languageCode)
        stringProcessor = StringProcessor(stringProcessorLanguage)
    }

    private fun languageCodeToStringProcessorLanguage(languageCode: String): Language? {
        when (languageCode) {
            "cs" -> return Language.CZECH
            "en" -> return Language.ENGLISH
            "sk" -> return Language.SLOVAK
            "es" -> return Language.SPANISH
            "hr" -> return Language.CROATIAN
            "sv" -> return Language.SWEDISH
            "pt" -> return Language.PORTUGUESE
            "hu" -> return Language.HUNGARIAN
            "pl" -> return Language.POLISH
        }
        return null
    }

    override fun isEmpty(): Boolean {
        return translations.isNullOrEmpty()
    }

    override fun translate(
        translationId: Translation,
        stringArgs: List<String>,
        intArgs: List<Int>
    ): String {
        translations?.let { currentTranslations ->
            val rawString = currentTranslations[translationId.translationId]

            if (rawString != null) {
                // Without any arguments the phrase skips the processor and is used as stored.
                val processedString = if (stringArgs.isNotEmpty() || intArgs.isNotEmpty()) {
                    stringProcessor.process(rawString, stringArgs, intArgs)
                } else {
                    rawString
                }
                return processedString.escapeTranslation()
            }
        }

        // Reached when setUp has not run, after clear, or when the bulk has no phrase for this ID.
        return translationId.translationId
    }

    override fun getUntranslatedStringIds(): List<String>? {
        // Lists phrases whose value equals their key, i.e. entries still holding the ID itself.
        // The result is null when no bulk is loaded and empty when every phrase differs from its
        // key.
        return translations
            ?.filter { (key, value) -> key == value }
            ?.entries
            ?.map { it.value }
    }

    override fun clear() {
        translations = null
        currentLanguage = null
    }

}
