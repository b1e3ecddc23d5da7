/*
 * Parcelable pairing reply read from JSON by Moshi. status carries the AsBoolean qualifier, while
 * device id, device type and both error fields may be null.
 */
package cz.garrolix.android.entities.pairing

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PairDeviceResponse(
  @AsBoolean val status: Boolean,
  val deviceId: Long?,
  val deviceType: String?,
  val error: String?,
  val errorMsg: String?
) : Parcelable
