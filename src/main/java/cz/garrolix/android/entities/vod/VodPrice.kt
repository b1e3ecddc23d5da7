/*
 * Price entry holding the amount as text, a VAT percentage and a currency; it is parcelable and
 * mapped to JSON.
 */
package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VodPrice(
    val price: String,
    val vatPercent: Int,     // VAT in percents
    val currency: String
) : Parcelable
