/*
 * Plural categories that PluralRulesUtil returns; PluralProcessor matches categoryStr against form
 * keywords, ignoring case.
 */
package cz.garrolix.android.common.stringprocessors

enum class PluralCategory(val categoryStr: String) {
    ONE("one"),
    FEW("few"),
    OTHER("other")
}
