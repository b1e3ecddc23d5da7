/*
 * Contract for a translation source that is loaded with a TranslationBulk and a language code,
 * then resolves Translation ids to text. Every translate overload funnels into the form taking
 * string and int argument lists, so implementations only supply that one.
 */
package cz.garrolix.android.common.translations

interface StringProvider {

    fun clear()

    fun isEmpty(): Boolean

    fun setUp(
        translationBulk: TranslationBulk,
        languageCode: String,
        exportToFile: Boolean = false
    )

    /**
     * Loads a translation for the given identifier.
     * Optional parameters can be inserted into the text using parameters.
     *
     * @return finished string
     */
    fun translate(translationId: Translation, stringArgs: List<String> = emptyList(), intArgs: List<Int> = emptyList()): String

    /**
     * Int and String varargs go into separate lists; the other list is left empty.
     */
    fun translate(
        translationId: Translation,
        vararg parameters: Int
    ) = translate(
        translationId = translationId,
        stringArgs = emptyList(),
        intArgs = parameters.toList()
    )

    fun translate(
        translationId: Translation,
        vararg parameters: String
    ) = translate(
        translationId = translationId,
        stringArgs = parameters.toList(),
        intArgs = emptyList()
    )

    fun translate(
        translationId: Translation,
    ) = translate(
        translationId = translationId,
        stringArgs = emptyList(),
        intArgs = emptyList()
    )

    /**
     * Both defaults return null, so implementations that do not override them report no language
     * info and no untranslated ids.
     */
    fun getCurrentLanguageInfo(): TranslationLanguage? = null

    fun getUntranslatedStringIds(): List<String>? = null
}
