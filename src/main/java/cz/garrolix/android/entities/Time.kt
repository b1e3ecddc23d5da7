/*
 * Holds a Moshi-serialized, parcelable time value with a zone id and an optional location.
 */
package cz.garrolix.android.entities

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * DateTimeZone.forID throws for an unknown id, so an invalid location or zone fails at
 * construction.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Time(
    val time: DateTime,
    val timestamp: Long? = null,
    val zone: String,
    val location: String? = null
) : Parcelable {
    /**
     * Time zone of [location] if set, otherwise of [zone].
     */
    @IgnoredOnParcel
    val dateTimeZone: DateTimeZone = DateTimeZone.forID(location ?: zone)
}
