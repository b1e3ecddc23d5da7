/*
 * Carries one enabled flag, which Moshi maps from JSON using the @AsBoolean field annotation and
 * which crosses a Parcel as a single int.
 */
package cz.garrolix.android.entities.userinfo.services

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
data class GenericService(
        @AsBoolean val enabled: Boolean) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericService> = object : Parcelable.Creator<GenericService> {
            override fun createFromParcel(source: Parcel): GenericService = GenericService(source.readInt() != 0)
            override fun newArray(size: Int): Array<GenericService?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel maps any nonzero value back to true.
        dest.writeInt(if (enabled) 1 else 0)
    }
}
