/*
 * Exposes getDayNameTranslations() as a property recomputed on each read.
 */
package cz.garrolix.android.common.translations

val dayNameTranslations get() = getDayNameTranslations()
