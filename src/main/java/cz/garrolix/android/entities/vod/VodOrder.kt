/*
 * Holds one VOD order's group, catalog, buy and rent prices and subscription as a Parcelable JSON
 * model; every property is nullable and defaults to null.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VodOrder(
    val orderGroup: Int? = null,
    val orderName: String? = null,
    val orderEntries: Int? = null,
    val catalog: Int? = null,
    val catalogName: String? = null,
    val buyPrice: VodPrice? = null,
    val rentPrice: VodPrice? = null,
    val subscription: VodOrderSubscription? = null
) : Parcelable
