/*
 * Holds one scheduled airing of a recommended item, decoded from JSON and parcelled inside
 * RecommendationItem's event list. The Joda DateTime and Duration values go through Java
 * serialization in the parcel, while the strings and the availability enum are written as plain
 * strings. Creator reads the fields back in the same order they are written.
 */
package cz.garrolix.android.entities.homescreen.recommendations

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsDuration
import cz.garrolix.android.entities.playbase.Program

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * The JSON key "channel" fills channelId, and duration is tagged with TimeUnit.SECONDS for its
 * adapter. When their keys are missing, availableTo falls back to null and availability to NONE.
 */
@JsonClass(generateAdapter = true)
data class RecommendationItemEvent(
    val eventId: String,
    val startTime: DateTime,
    val endTime: DateTime,
    @AsDuration(timeUnit = TimeUnit.SECONDS)
    val duration: Duration,
    @Json(name = "channel")
    val channelId: String,
    val availableTo: DateTime? = null,
    val availability: Program.Availability = Program.Availability.NONE
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeSerializable(duration)
        parcel.writeString(channelId)
        // availableTo may be null. writeSerializable accepts null and readSerializable returns it,
        // which is why the reader casts to DateTime?.
        parcel.writeSerializable(availableTo)
        // Availability is stored by its constant name and restored with valueOf, so renaming a
        // constant changes what older parcels decode to.
        parcel.writeString(availability.name)
    }

    class Creator : Parcelable.Creator<RecommendationItemEvent> {
        override fun createFromParcel(parcel: Parcel): RecommendationItemEvent {
            return RecommendationItemEvent(
                eventId = parcel.readString()!!,
                startTime = parcel.readSerializable() as DateTime,
                endTime = parcel.readSerializable() as DateTime,
                duration = parcel.readSerializable() as Duration,
                channelId = parcel.readString()!!,
                availableTo = parcel.readSerializable() as DateTime?,
                availability = Program.Availability.valueOf(parcel.readString()!!)
            )
        }
        override fun newArray(size: Int): Array<RecommendationItemEvent?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendationItemEvent> = Creator()
    }
}
