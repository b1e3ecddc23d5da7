/*
 * Languages that PluralRulesUtil handles; each one belongs to one of its two rule groups.
 */
package cz.garrolix.android.common.stringprocessors

enum class Language {
    ENGLISH,
    CZECH,
    SLOVAK,
    SPANISH,
    HUNGARIAN,
    POLISH,
    PORTUGUESE,
    SWEDISH,
    CROATIAN
}
