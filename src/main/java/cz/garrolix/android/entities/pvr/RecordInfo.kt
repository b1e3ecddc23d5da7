/*
 * Describes one recording: its schedule, expiry, flags, owning rule and channel. It is parsed from
 * JSON with the duration in seconds, and AsBoolean marks two flags. As a PlayBase it supplies
 * hasDrm from the JSON key drm. Identity rests on id alone, and endTime is derived at construction
 * rather than read. The parcel layout writes booleans as 0/1 ints and prefixes the nullable ruleId
 * with a presence flag.
 */
package cz.garrolix.android.entities.pvr

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.adapter.moshi.AsDuration
import cz.garrolix.android.entities.playbase.PlayBase
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * When the JSON lacks them, duration falls back to zero and channelId to an empty string.
 */
@JsonClass(generateAdapter = true)
data class RecordInfo(
    val id: Long,
    val title: String?,
    val startTime: DateTime,
    /** Record duration */
    @AsDuration(timeUnit = TimeUnit.SECONDS) val duration: Duration = Duration.ZERO,
    val created: DateTime?,
    @AsBoolean
    val enabled: Boolean,
    val expires: DateTime,
    @Json(name="canProlong")
    val isProlongable: Boolean,
    val ruleId: Long?,
    val channelId: String = "",
    @AsBoolean @Json(name = "drm")
    override val hasDrm: Boolean,
) : PlayBase, Parcelable
{

    // Computed once from the constructor values, and copy recomputes it. For example, a startTime
    // of 20:00 with a duration of 5400 s gives 21:30. Ignored by JSON, so it is never read from
    // input.
    @Json(ignore = true)
    val endTime: DateTime = startTime.plus(duration)

    companion object CREATOR : Parcelable.Creator<RecordInfo> {
        override fun createFromParcel(parcel: Parcel): RecordInfo {
            // Mirrors writeToParcel field by field. Any nonzero int reads as true, and ruleId is
            // read only when its flag int is nonzero. channelId is always written as non-null,
            // which the non-null assertion relies on.
            return RecordInfo(
                parcel.readLong(),
                parcel.readString(),
                parcel.readSerializable() as DateTime,
                parcel.readSerializable() as Duration,
                parcel.readSerializable() as DateTime?,
                parcel.readInt() != 0,
                parcel.readSerializable() as DateTime,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RecordInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RecordInfo

        // Only id is compared, so two records with different titles or times but the same id are
        // equal.
        return id == other.id
    }

    // Hashing id alone keeps hashCode consistent with equals, so sets and map keys collapse
    // records by id.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(duration)
        parcel.writeSerializable(created)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeSerializable(expires)
        parcel.writeInt(if (isProlongable) 1 else 0)
        // A null ruleId writes a single 0, while a value writes 1 and then the long. For example,
        // 42 becomes 1, 42.
        if (ruleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(ruleId)
        }
        parcel.writeString(channelId)
        parcel.writeInt(if (hasDrm) 1 else 0)
    }

    // Lists the constructor fields only, so endTime does not appear.
    override fun toString(): String =
        "RecordInfo(id=$id, title=$title, startTime=$startTime, duration=$duration, created=$created, " +
                "enabled=$enabled, expires=$expires, isProlongable=$isProlongable, ruleId=$ruleId, " +
                "channelId=$channelId, hasDrm=$hasDrm)"
}
