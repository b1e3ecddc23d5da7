package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.JsonQualifier

/**
 * Annotation which determines that returned json property is returned as Boolean.
 * It is used to support gateway responses with 1 or 0 instead of true or false.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class AsBoolean
