/*
 * One parsed plural branch from PluralParser: its category keyword and its text.
 */
package cz.garrolix.android.common.stringprocessors

data class PluralForm(val quantity: String, val form: String)
