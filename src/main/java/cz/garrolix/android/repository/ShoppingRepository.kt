/*
 * Forwards shopping-item and order requests to the API through BaseRepository's uncached wrappers.
 * No key is used, so nothing is stored and clearCache is empty. Each method or property read
 * builds its request anew.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.shopping.ShoppingItem
import cz.garrolix.android.entities.shopping.ShoppingOrderStatus
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ShoppingRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val api: Api
) : Repository {

    fun getShoppingItemDetails(itemId: Long): Single<ShoppingItem> =
        baseRepository.uncachedSingle(api.getShoppingItemDetail(itemId))

    fun addShoppingOrderItem(itemId: Long): Single<Long> =
        baseRepository.uncachedSingle(api.addShoppingOrderItem(itemId))

    /**
     * Completes with no value, unlike the add call, which returns a Long.
     */
    fun removeShoppingOrderItem(itemId: Long): Completable =
        baseRepository.uncachedCompletable(api.removeShoppingOrderItem(itemId))

    /**
     * The getter wraps a fresh api.getShoppingOrderStatus() on every read.
     */
    val shoppingOrderStatus: Single<ShoppingOrderStatus>
        get() = baseRepository.uncachedSingle(api.getShoppingOrderStatus())

    override fun clearCache() { }
}
