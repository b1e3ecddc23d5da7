/*
 * Describes a playable stream: a required DRM flag and URL, plus optional timedata and VAST URLs.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VodStream(
    @AsBoolean
    val drm: Boolean,
    val url: String,
    val timedataUrl: String?,
    val vastUrl: String?
) : Parcelable
