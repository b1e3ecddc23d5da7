/*
 * Holds a Program with optional SeriesInfo, defaulting to null, parsable by Moshi and passable as
 * an Android Parcelable.
 */
package cz.garrolix.android.entities.eventdetail.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.playbase.Program

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EpgEventWithSeries(
        val event: Program,
        val series: SeriesInfo? = null
): Parcelable
