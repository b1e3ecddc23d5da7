/*
 * JSON model for a pairing event in which every field is optional; an absent key leaves its
 * property null.
 */
package cz.garrolix.android.collector.model.flowType

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MPairing(
	@Json(name = "error_type")
	val errorType: String? = null,
	@Json(name = "pairing_type")
	val pairingType: String? = null,
	@Json(name = "device_id")
	val deviceId: Long? = null,
	@Json(name = "device_type")
	val deviceType: String? = null,
	val type: String? = null
)
