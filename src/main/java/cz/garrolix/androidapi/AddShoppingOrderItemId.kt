/*
 * Singleton function that reduces an AddShoppingOrderItemResponse to just its orderItemId, as a
 * Long.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.AddShoppingOrderItemResponse

internal object AddShoppingOrderItemId : Function1<AddShoppingOrderItemResponse, Long> {
    override fun invoke(it: AddShoppingOrderItemResponse) = it.orderItemId
}
