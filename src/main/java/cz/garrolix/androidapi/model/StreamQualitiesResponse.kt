/*
 * Holds the StreamQuality list read from JSON key qualities.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.StreamQuality

@JsonClass(generateAdapter = true)
class StreamQualitiesResponse(
    val qualities: List<StreamQuality>
)
