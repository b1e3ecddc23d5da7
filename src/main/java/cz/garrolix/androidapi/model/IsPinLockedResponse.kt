/*
 * Decodes the JSON key pinLocked into isLocked, reading it through the adapter qualified by
 * AsBoolean.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
class IsPinLockedResponse(
        @Json(name = "pinLocked") @AsBoolean val isLocked: Boolean
)
