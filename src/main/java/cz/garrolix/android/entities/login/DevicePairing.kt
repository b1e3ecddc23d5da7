/*
 * Parcelable, JSON-serialisable pairing request holding a device id, a password and an optional
 * email that defaults to null.
 */
package cz.garrolix.android.entities.login

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DevicePairing(
        val deviceId: String,
        val password: String,
        val email: String? = null
) : Parcelable
