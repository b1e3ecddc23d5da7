/*
 * Holds one season's data, read from JSON through Moshi with ruleActive under the AsBoolean
 * qualifier, and parcelable on Android.
 */
package cz.garrolix.android.entities.eventdetail.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.AsBoolean

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SeasonInfo(
        val id: Long,
        val title: String?,
        val number: Int?,
        val rule: Long?,
        @param:AsBoolean val ruleActive: Boolean
): Parcelable {
    // Seasons are compared by id only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeasonInfo) return false
        return id == other.id
    }

    /**
     * Hashing only id matches equals, so sets and maps treat two seasons sharing an id as one.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
