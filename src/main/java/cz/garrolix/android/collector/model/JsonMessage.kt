package cz.garrolix.android.collector.model

import com.squareup.moshi.JsonClass

/**
 * Balík událostí k odeslání.
 *
 * @property data seznam odesílaných událostí
 * @property index index zprávy
 * @property source údaje o zdroji zprávy
 * @property type typ zprávy
 */
@JsonClass(generateAdapter = true)
data class JsonMessage(
    val data: MutableList<Flow> = ArrayList(),
    val index: Int,
    val source: MutableMap<String, String?> = HashMap(),
    val type: Int
)
