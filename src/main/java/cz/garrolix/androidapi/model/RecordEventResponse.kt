/*
 * Holds the recordId string from the recordId JSON key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecordEventResponse(val recordId: String)
