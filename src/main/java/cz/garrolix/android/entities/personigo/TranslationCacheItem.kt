/*
 * Holds one cached translation value, keyed by id and language code.
 */
package cz.garrolix.android.entities.personigo

data class TranslationCacheItem(
    val id: String,
    val languageCode: String,
    val value: String
)
