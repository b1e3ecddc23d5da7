/*
 * Carries an update notice tied to an AppConfigStatus and moves it between Android components as a
 * Parcelable. writeToParcel writes the status by enum name and then the four optional strings, and
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package cz.garrolix.android.entities

import android.os.Parcel
import android.os.Parcelable

data class AppUpdateInfo(
    val status: AppConfigStatus,
    val messageTitle: String? = null,
    val messageText: String? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeString(messageTitle)
        parcel.writeString(messageText)
        parcel.writeString(buttonText)
        parcel.writeString(buttonUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateInfo> {
        /**
         * Throws if the status string is null or matches no AppConfigStatus constant, for example
         * after a constant is renamed.
         */
        override fun createFromParcel(parcel: Parcel): AppUpdateInfo = AppUpdateInfo(
            status = AppConfigStatus.valueOf(parcel.readString()!!),
            messageTitle = parcel.readString(),
            messageText = parcel.readString(),
            buttonText = parcel.readString(),
            buttonUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<AppUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
