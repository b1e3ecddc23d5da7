package cz.garrolix.android.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import kotlinx.parcelize.Parcelize

/**
 * Represents stream quality.
 *
 * @param id        Unique stream quality identifier
 * @param name      Stream quality title
 * @param isAllowed If stream quality is allowed
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StreamQuality(
    val id: String,
    val name: String,
    @param:AsBoolean
    @param:Json(name = "allowed") val isAllowed: Boolean
): Parcelable
