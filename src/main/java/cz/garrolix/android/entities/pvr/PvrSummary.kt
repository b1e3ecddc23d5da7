/*
 * Holds recording-storage totals as Joda durations, each marked with AsDuration in seconds for
 * Moshi's generated adapters. The nested Detail splits the recorded time into single, series and
 * TV-show parts. For Parcelable, writeToParcel emits the fields in declaration order, with Detail
 * writing its three durations inline into the same parcel, and createFromParcel reads them back in
 * exactly that order.
 */
package cz.garrolix.android.entities.pvr

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsDuration
import java.util.concurrent.TimeUnit
import org.joda.time.Duration

@JsonClass(generateAdapter = true)
data class PvrSummary(
    @AsDuration(timeUnit = TimeUnit.SECONDS) val availableDuration: Duration,
    @AsDuration(timeUnit = TimeUnit.SECONDS) val recordedDuration: Duration,
    val recordedDurationDetail: Detail,
    @AsDuration(timeUnit = TimeUnit.SECONDS) val freeDuration: Duration

): Parcelable {

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<PvrSummary> {
        override fun createFromParcel(parcel: Parcel): PvrSummary {
            // Reads must match the write order: available, recorded, the three Detail values, then
            // free. A mismatch makes a cast fail or puts values in the wrong fields.
            return PvrSummary(
                parcel.readSerializable() as Duration,
                parcel.readSerializable() as Duration,
                Detail.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Duration
            )
        }

        override fun newArray(size: Int): Array<PvrSummary?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(availableDuration)
        parcel.writeSerializable(recordedDuration)
        // Written inline rather than through writeParcelable, so no class name goes into the
        // parcel and the reader must call Detail.CREATOR directly.
        recordedDurationDetail.writeToParcel(parcel, flags)
        parcel.writeSerializable(freeDuration)
    }

    @JsonClass(generateAdapter = true)
    data class Detail (
        @AsDuration(timeUnit = TimeUnit.SECONDS) val single: Duration,
        @AsDuration(timeUnit = TimeUnit.SECONDS) val series: Duration,
        @Json(name = "tvshow") @AsDuration(timeUnit = TimeUnit.SECONDS) val tvShow: Duration
    ): Parcelable {

        companion object CREATOR : Parcelable.Creator<Detail> {
            /**
             * Order is single, series, tvShow, the same as writeToParcel below.
             */
            override fun createFromParcel(parcel: Parcel): Detail {
                return Detail(
                    parcel.readSerializable() as Duration,
                    parcel.readSerializable() as Duration,
                    parcel.readSerializable() as Duration
                )
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(single)
            parcel.writeSerializable(series)
            parcel.writeSerializable(tvShow)
        }
    }
}
