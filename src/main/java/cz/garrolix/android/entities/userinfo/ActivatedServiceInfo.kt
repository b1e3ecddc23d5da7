/*
 * Describes one activated service that a Moshi-generated adapter reads from JSON and that can be
 * written to a Parcel. Every field is nullable, so a missing JSON key gives null.
 */
package cz.garrolix.android.entities.userinfo

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ActivatedServiceInfo(
        val name: String?,
        val type: String?,
        val description: String?,
        val duration: ActivatedServiceInfoDuration?,
        val channelsCount: Int?,
        val channelIds: List<String>?,
        val pvr: Int?,
        val timeshift: Int?
) : Parcelable
