/*
 * Moshi-annotated record of required config, value and source strings plus a nullable old.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
        val config: String,
        val value: String,
        val old: String?,
        val source: String,
)
