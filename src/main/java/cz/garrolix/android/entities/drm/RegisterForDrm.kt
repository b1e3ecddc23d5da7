/*
 * Holds five nullable strings, each defaulting to null, whose JSON adapter Moshi generates.
 */
package cz.garrolix.android.entities.drm

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterForDrm(
        val drmSystem: String? = null,
        val drmSecret: String? = null,
        val clientKey: String? = null,
        val clientKeyHash: String? = null,
        val registerUrl: String? = null
)
