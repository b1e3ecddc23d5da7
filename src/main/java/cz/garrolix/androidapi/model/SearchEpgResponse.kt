/*
 * Holder for the list of Program events read from JSON key events.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.playbase.Program

@JsonClass(generateAdapter = true)
class SearchEpgResponse(
    val events: List<Program>
)
