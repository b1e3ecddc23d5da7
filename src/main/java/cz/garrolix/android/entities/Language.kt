/*
 * Holds a possibly null language name that Moshi reads from JSON through a generated adapter, and
 * that can be passed between Android components as a Parcelable.
 */
package cz.garrolix.android.entities

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Language (val name: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        /**
         * A null name written by writeToParcel comes back as null here.
         */
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel.readString())
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
