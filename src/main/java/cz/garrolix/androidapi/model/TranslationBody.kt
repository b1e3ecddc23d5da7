/*
 * Parcelable, JSON-serializable list of phrases with data-class equality and copy.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TranslationBody(
    val phrases: List<String>,
) : Parcelable
