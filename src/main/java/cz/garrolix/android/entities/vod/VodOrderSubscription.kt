/*
 * Describes a VOD order's subscription option: price, duration text and price-list item id and
 * name, all nullable with null defaults.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VodOrderSubscription(
    val price: VodPrice? = null,
    val duration: String? = null,
    val priceListItem: Int? = null,
    val priceListItemName: String? = null
) : Parcelable
