/*
 * Describes a time-shifted playback window. It holds a start time, a duration in seconds, optional
 * actual start and end times, the stream url, optional extra urls, an optional Program, a DRM flag
 * and optional free-seek seconds. A generated Moshi adapter builds it from JSON, taking "event" as
 * eventEpg and "drm" as hasDrm. writeToParcel and CREATOR pass it between Android components and
 * must handle the fields in the same order. The end time is derived from the start and duration
 * once per instance.
 */
package cz.garrolix.android.entities.playbase

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import kotlinx.parcelize.IgnoredOnParcel
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class TimeShift(
    val startTime: DateTime,
    val duration: Int,
    val actualStartTime: DateTime?,
    val actualEndTime: DateTime?,
    val url: String,
    val vastUrl: String? = null,
    val timedataUrl: String? = null,
    @Json(name = "event") val eventEpg: Program? = null,
    @Json(name = "drm") @AsBoolean override val hasDrm: Boolean = false,
    val freeSeekSeconds: Int?
) : PlayBase, Parcelable {

    /**
     * Computed once at construction, so 20:00 plus 5400 seconds gives 21:30. It is left out of the
     * parcel and is rebuilt when createFromParcel calls the primary constructor.
     */
    @IgnoredOnParcel @Transient
    private val endTime = startTime.plusSeconds(duration)

    fun getEndTime() : DateTime = endTime

    /**
     * Each secondary constructor passes null for the url, event and other fields it omits and
     * false for hasDrm. freeSeekSeconds always stays the last parameter.
     */
    constructor(
        startTime: DateTime,
        duration: Int,
        actualStartTime: DateTime?,
        actualEndTime: DateTime?,
        url: String,
        freeSeekSeconds: Int?
    ) : this(startTime, duration, actualStartTime, actualEndTime, url, null, null, null, false, freeSeekSeconds)

    constructor(
        startTime: DateTime,
        duration: Int,
        actualStartTime: DateTime?,
        actualEndTime: DateTime?,
        url: String,
        vastUrl: String?,
        freeSeekSeconds: Int?
    ) : this(startTime, duration, actualStartTime, actualEndTime, url, vastUrl, null, null,  false, freeSeekSeconds)

    constructor(
        startTime: DateTime,
        duration: Int,
        actualStartTime: DateTime?,
        actualEndTime: DateTime?,
        url: String,
        vastUrl: String?,
        timedataUrl: String?,
        freeSeekSeconds: Int?
    ) : this(startTime, duration, actualStartTime, actualEndTime, url, vastUrl, timedataUrl, null, false,  freeSeekSeconds)

    constructor(
        startTime: DateTime,
        duration: Int,
        actualStartTime: DateTime?,
        actualEndTime: DateTime?,
        url: String,
        vastUrl: String?,
        timedataUrl: String?,
        @Json(name = "event") eventEpg: Program?,
        freeSeekSeconds: Int?
    ) : this(startTime, duration, actualStartTime, actualEndTime, url, vastUrl, timedataUrl, eventEpg, false, freeSeekSeconds)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the order createFromParcel reads them. Adding or moving a field
     * in only one of the two methods shifts every value after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(startTime)
            writeInt(duration)
            writeSerializable(actualStartTime)
            writeSerializable(actualEndTime)
            writeString(url)
            writeString(vastUrl)
            writeString(timedataUrl)
            writeParcelable(eventEpg, flags)
            // Stored as 1 or 0, because the reader treats any nonzero int as true.
            writeInt(if (hasDrm) 1 else 0)
            // Presence flag, followed by the value when present
            if (freeSeekSeconds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(freeSeekSeconds)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TimeShift> {
        override fun createFromParcel(parcel: Parcel): TimeShift {
            return with(parcel) {
                // Kotlin evaluates arguments left to right, so each read follows the write order.
                // url uses !! because the constructor needs it non-null and it was written from a
                // non-null value. The last argument reads the presence flag first. A flag of 0
                // gives null, while a flag of 1 followed by 30 gives 30.
                TimeShift(
                    readSerializable() as DateTime,
                    readInt(),
                    readSerializable() as DateTime?,
                    readSerializable() as DateTime?,
                    readString()!!,
                    readString(),
                    readString(),
                    readParcelable(TimeShift::class.java.classLoader),
                    readInt() != 0,
                    if (readInt() == 0) null else readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<TimeShift?> {
            return arrayOfNulls(size)
        }
    }

}
