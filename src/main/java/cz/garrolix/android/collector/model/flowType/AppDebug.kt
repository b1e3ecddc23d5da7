/*
 * Holds one debug record in which session, type and message are required and data is optional.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppDebug(
    val session: String,
    val type: String,
    val message: String,
    val data: String?
)
