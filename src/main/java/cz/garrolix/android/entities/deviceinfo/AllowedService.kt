/*
 * Holds a service's name, type and description. Moshi builds it from JSON, and it is passed
 * between Android components as a Parcelable that writes and reads its three strings in a fixed
 * order.
 */
package cz.garrolix.android.entities.deviceinfo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedService(
        val name: String,
        val type: String,
        val description: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowedService> = object : Parcelable.Creator<AllowedService> {
            override fun createFromParcel(`in`: Parcel): AllowedService {
                // Reads must follow the write order of name, type, description; a null string read
                // from the parcel throws NullPointerException here.
                val name = `in`.readString()!!
                val type = `in`.readString()!!
                val description = `in`.readString()!!
                return AllowedService(name, type, description)
            }

            override fun newArray(size: Int): Array<AllowedService?> {
                return arrayOfNulls(size)
            }
        }
    }

}
