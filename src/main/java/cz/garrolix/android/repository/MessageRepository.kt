/*
 * Reads heartbeat and marketing messages from the API, each as a Single that yields Optional.None
 * instead of failing. Keeps no cache, so clearCache does nothing.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.entities.marketing_messages.Heartbeat
import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject

@Reusable
class MessageRepository @Inject constructor(private val api: Api) : Repository {
    override fun clearCache() {
    }

    fun heartbeat(): Single<Optional<Heartbeat>> {
        // Takes only the first emission. A stream that completes empty makes firstOrError fail,
        // and that failure, like any API error, becomes None.
        return api.heartBeat()
            .firstOrError()
            .map { it.toOptional() }
            .onErrorReturnItem(Optional.None())
    }

    fun getMarketingMessages(): Single<Optional<List<MarketingMessage>>> {
        return api.marketingMessages
            .firstOrError()
            .map { it.toOptional() }
            .onErrorReturnItem(Optional.None())
    }
}
