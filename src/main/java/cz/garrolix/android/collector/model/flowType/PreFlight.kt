/*
 * Holds one required name string, which PreFlightJsonAdapter serializes through Moshi.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreFlight(
    val name: String
)
