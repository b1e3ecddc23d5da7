/*
 * Pairs a device id with a password; Moshi decodes it, and Parcelize makes it Parcelable for
 * Android bundles.
 */
package cz.garrolix.androidapi.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class DevicePairing(
    @JvmField val deviceId: String,
    @JvmField val password: String
) : Parcelable
