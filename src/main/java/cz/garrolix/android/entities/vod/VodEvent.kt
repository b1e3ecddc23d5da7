/*
 * Holds one event's id, season and episode fields, audio string, duration, aspect ratio, watch
 * progress and media type as an immutable value. Moshi builds it from JSON through the generated
 * adapter. The Parcel constructor and writeToParcel flatten and rebuild it for Android parceling,
 * and both must keep the same field order and flag scheme. The audio string is turned into lists
 * only on demand, through lazy properties.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.util.getLocales
import cz.garrolix.android.entities.util.splitList
import java.util.Locale

@JsonClass(generateAdapter = true)
data class VodEvent(val id: Int = 0,
                    val season: String? = null,
                    val episode: String? = null,
                    val seasonNumber: Int? = null,
                    val episodeNumber: Int? = null,
                    val audio: String? = null,
                    val duration: Int? = null,
                    val aspectRatio: String? = null,
                    val watchedLast: Int? = null,
                    val watchedPosition: Int? = null,
                    val type: Type? = null): Parcelable {

    /**
     * Computed from audio via splitList on first read and then cached. It is not a constructor
     * property, so it is left out of equals, the parcel and the JSON.
     */
    val audioList: List<String> by lazy {
        audio.splitList()
    }

    /**
     * Built from audioList, so reading it also forces audioList to be computed.
     */
    val languages: List<Locale> by lazy {
        audioList.getLocales()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. For each nullable number and
     * for the type, a leading 0 means null and any other value means the real value follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(season)
        parcel.writeString(episode)
        // Nullable numbers are written as a presence flag of 0 or 1 followed by the value, since
        // writeInt cannot hold null; strings go through writeString directly.
        if (seasonNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seasonNumber)
        }
        if (episodeNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episodeNumber)
        }
        parcel.writeString(audio)
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeString(aspectRatio)
        if (watchedLast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watchedLast)
        }
        if (watchedPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(watchedPosition)
        }
        // The type is stored by its constant name, such as VIDEO, not by its JSON name. It is read
        // back with valueOf, so the constant names must match on both sides.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances, hence JvmField.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<VodEvent> = object : Parcelable.Creator<VodEvent> {
            override fun createFromParcel(parcel: Parcel): VodEvent {
                return VodEvent(parcel)
            }

            override fun newArray(size: Int): Array<VodEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The Json names map the lowercase JSON strings video and audio onto these constants.
     */
    enum class Type {
        @Json(name = "video") VIDEO,
        @Json(name = "audio") AUDIO
    }
}
