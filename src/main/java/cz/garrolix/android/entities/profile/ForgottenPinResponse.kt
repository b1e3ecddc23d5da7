/*
 * Holds the result of a forgotten-PIN request, read from JSON through Moshi's generated adapter
 * and passed between Android components as a Parcelable.
 */
package cz.garrolix.android.entities.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean

@JsonClass(generateAdapter = true)
data class ForgottenPinResponse(@AsBoolean val status: Boolean,
                                val title: String?,
                                val message: String?,
                                val messages: List<String>? = emptyList()
): Parcelable {

    /**
     * Prefers the single message; only when it is null are the list entries joined with newlines,
     * and the result is null if both are null.
     */
    fun formatMessage(): String? = message ?: messages?.joinToString("\n")

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order written here must match the read order in createFromParcel; status travels as an
     * int, 1 for true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeStringList(messages)
    }

    companion object CREATOR : Parcelable.Creator<ForgottenPinResponse> {

        override fun createFromParcel(parcel: Parcel): ForgottenPinResponse {
            return ForgottenPinResponse(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ForgottenPinResponse?> {
            return arrayOfNulls(size)
        }
    }

}
