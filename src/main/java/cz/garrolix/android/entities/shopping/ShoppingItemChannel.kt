/*
 * Channel record read from JSON by Moshi and passed as a Parcelable, with a nested channel type
 * and time-shift settings.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ShoppingItemChannel(
        val name: String,
        val type: ChannelType,
        val group: String?,
        val description: String,
        val ott: Boolean,
        val hd: Boolean,
        val timeshift: TimeShift,
        val audio: Map<String, String>? = emptyMap(),
        val icon: String,
        val bigIcon: String
): Parcelable {

    enum class ChannelType(val type: String) {
        @Json(name = "tv") TV("tv"),
        @Json(name = "radio") RADIO("radio")
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class TimeShift(
            val included: Boolean,
            val duration: String?
    ): Parcelable
}
