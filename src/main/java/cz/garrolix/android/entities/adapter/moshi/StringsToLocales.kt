/*
 * A Moshi qualifier for a List<Locale> property that is read from one comma-separated string.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class StringsToLocales
