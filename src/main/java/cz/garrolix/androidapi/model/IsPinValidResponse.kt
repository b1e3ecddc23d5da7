/*
 * Holds a single valid flag, read and written under the AsBoolean qualifier.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
class IsPinValidResponse(
    @AsBoolean val valid: Boolean
)
