/*
 * Carries an ad's fields and its playback offsets through an Android Parcel. writeToParcel and
 * CREATOR must handle the fields in exactly the same order, because a Parcel is read back
 * sequentially. Changing one side without the other shifts every later read.
 */
package cz.garrolix.android.entities.playable

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration
import kotlinx.parcelize.parcelableCreator

class AdPlayableData(
    val id: String,
    val url: String,
    val title: String,
    val secondaryTitle: String,
    val duration: Duration,
    val type: VastClientAdType,
    val akaCode: String?,
    val adCategory: Int?,
    override val offsets: PlayableOffsets = PlayableOffsets()
) : PlayableParcelable() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(secondaryTitle)
        // Joda Duration goes through Java serialization, and createFromParcel casts it back.
        parcel.writeSerializable(duration)
        // The enum is stored by name, so renaming a VastClientAdType constant makes valueOf throw
        // on data written before the rename.
        parcel.writeString(type.name)
        parcel.writeString(akaCode)
        // A nullable Int is written as a flag and then the value: null writes just 0, while 5
        // writes 1 then 5. The reader uses the flag to decide whether to read a second int.
        if (adCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adCategory)
        }
        // Offsets go last, matching the final parcelableCreator read in createFromParcel.
        offsets.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AdPlayableData> {
            override fun createFromParcel(parcel: Parcel) = AdPlayableData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Duration,
                VastClientAdType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcelableCreator<PlayableOffsets>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<AdPlayableData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
