/*
 * A PlayBase that declares no state of its own, is parcelable and Moshi-serialisable, and always
 * reports hasDrm as false.
 */
package cz.garrolix.android.entities.ad

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.playbase.PlayBase
import kotlinx.parcelize.Parcelize

/**
 * Pseudo entity for ads.
 */
@Parcelize
@JsonClass(generateAdapter = true)
class AdPlayBase : PlayBase, Parcelable {
    override val hasDrm: Boolean
        get() = false
}
