package cz.garrolix.android.collector.model

import com.squareup.moshi.JsonClass

/**
 * Zpráva odesílaná spolu s tokenem.
 *
 * @property version verze formátu zprávy
 * @property message obsah zprávy
 * @property token token ke zprávě
 */
@JsonClass(generateAdapter = true)
data class JsonProtectedMessage(
    val version: String?,
    val message: String?,
    val token: String
)
