/*
 * Pairs a VOD event with its stream as a Parcelable, JSON-serializable PlayBase whose DRM flag
 * comes from the stream.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.playbase.PlayBase
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VodEventStream(
    val event: VodEvent,
    val stream: VodStream
) : PlayBase, Parcelable {

    override val hasDrm: Boolean
        get() = stream.drm
}
