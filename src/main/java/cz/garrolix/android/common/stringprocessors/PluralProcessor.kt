package cz.garrolix.android.common.stringprocessors

/**
 * Example of plural string:
 * {COUNT, plural, other {You have # new messages} one {You have 1 new message} few {You have # new messages}}
 */
class PluralProcessor {

    private val pluralParser = PluralParser()
    private val pluralRulesUtil = PluralRulesUtil()

    fun process(pluralStr: String, quantity: Int, language: Language?): String? {
        val pluralForms = pluralParser.parse(pluralStr) ?: return null
        val pluralCategory = pluralRulesUtil.getPluralCategory(quantity, language)

        // Null when the string has no form for the chosen category, even if "other" exists.
        val pluralForm = getPluralForm(pluralForms, pluralCategory) ?: return null

        // Every "#" becomes the raw quantity, e.g. 3 turns "# new messages" into "3 new messages".
        return pluralForm.replace("#", "$quantity")
    }

    private fun getPluralForm(pluralForms: List<PluralForm>, pluralCategory: PluralCategory): String? {
        return pluralForms.firstOrNull { it.quantity.equals(pluralCategory.categoryStr, ignoreCase = true) }?.form
    }
}
