/*
 * Holds an order with its items and pay link, parcelable and Moshi-serializable; items default to
 * empty.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ShoppingOrderStatus (
    val order: ShoppingOrder,
    val orderItems: List<ShoppingOrderItem> = emptyList(),
    val payLink: String
) : Parcelable
