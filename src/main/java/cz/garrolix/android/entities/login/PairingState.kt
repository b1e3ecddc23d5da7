/*
 * Holds a pairing status: a required state, spelled on the wire as waiting, paired, expired or
 * notFound, plus an optional Joda expiry time that defaults to null.
 */
package cz.garrolix.android.entities.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class PairingState(
    val state: State,
    val expires: DateTime? = null
) {
    @FallbackEnum(name = "NOT_FOUND")
    enum class State {
        @Json(name = "waiting") WAITING,
        @Json(name = "paired") PAIRED,
        @Json(name = "expired") EXPIRED,
        @Json(name = "notFound") NOT_FOUND
    }
}
