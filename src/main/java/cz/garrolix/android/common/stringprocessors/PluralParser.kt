/*
 * Parses an ICU-style plural message into PluralForm pairs. parse checks the whole string with
 * TOP_REGEX, keeps the text after "plural,", and splits each "keyword {text}" chunk; an outer
 * shape that does not match gives null.
 */
package cz.garrolix.android.common.stringprocessors

/**
 * Group 2 is greedy, so "{C, plural, one {a} other {b}}" gives "one {a} other {b}".
 */
private val TOP_REGEX = Regex("""\{\s*(\w*)\s*,\s*plural\s*,\s*(.*)\}\s*""")

/**
 * Form text may not contain "}", so a chunk ends at its first closing brace.
 */
private val PLURAL_FORMS_REGEX = Regex("""\w+\s*\{[^\}]*\}""")

private val PLURAL_FORM_REGEX = Regex("""(\w+)\s*\{([^\}]*)\}""")

class PluralParser {

    fun parse(pluralStr: String): List<PluralForm>? {
        val topMatch = TOP_REGEX.matchEntire(pluralStr) ?: return null

        if (topMatch.groups.size < 3) {
            return null
        }

        val pluralFormsStr = topMatch.groups[2]?.value ?: return null

        return parsePluralForms(pluralFormsStr)
    }

    private fun parsePluralForms(pluralFormsStr: String): List<PluralForm> {
        return PLURAL_FORMS_REGEX.findAll(pluralFormsStr).toList().mapNotNull {
            parsePluralForm(it.value)
        }.toList()
    }

    private fun parsePluralForm(pluralFormStr: String): PluralForm? {
        val formMatch = PLURAL_FORM_REGEX.matchEntire(pluralFormStr) ?: return null

        if (formMatch.groups.size < 3) {
            return null
        }

        val quantity = formMatch.groups[1]!!.value
        val form = formMatch.groups[2]!!.value

        return PluralForm(quantity, form)
    }
}
