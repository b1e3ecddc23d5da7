/*
 * Carries the single order item id read from a JSON response.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddShoppingOrderItemResponse(
    val orderItemId: Long
)
