/*
 * Shopping item with a numeric id, a code string and nested ShoppingItemData, serialized by Moshi
 * and passed as a Parcelable.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ShoppingItem(
        val id: Long,
        val code: String,
        val data: ShoppingItemData
) : Parcelable
