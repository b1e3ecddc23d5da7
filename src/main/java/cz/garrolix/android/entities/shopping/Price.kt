/*
 * Holds a price amount, its VAT percentage and a currency, converted to and from JSON by Moshi and
 * passed between components as a Parcelable.
 */
package cz.garrolix.android.entities.shopping

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Price(
        val price: Double,
        val vatPercent: Double,
        val currency: String
): Parcelable
