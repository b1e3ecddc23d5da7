/*
 * Wraps three device-pairing API calls as suspend functions that switch to the IO dispatcher and
 * await the RxJava result. Each call takes the stream's first emission and wraps it with
 * toOptional; nothing is cached.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.entities.Status
import cz.garrolix.android.entities.pairing.PairDeviceResponse
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

@Reusable
class PairingRepository @Inject constructor(
    private val api: Api
) : Repository {

    /**
     * firstOrError keeps only the first emission; if the stream completes without one, the Single
     * errors and await throws.
     */
    suspend fun pairDevice(pin: String): Optional<PairDeviceResponse> = withContext(Dispatchers.IO) {
        api.pairDevice(pin).firstOrError().map { it.toOptional() }.await()
    }

    suspend fun editDevice(deviceId: String, name: String): Optional<Status> = withContext(Dispatchers.IO) {
        api.editDevice(deviceId, name).firstOrError().map { it.toOptional() }.await()
    }

    /**
     * Takes a Long id, while editDevice takes a String id.
     */
    suspend fun removeDevice(deviceId: Long): Optional<Status> = withContext(Dispatchers.IO) {
        api.removeDevice(deviceId).firstOrError().map { it.toOptional() }.await()
    }

    /**
     * No cache is kept here, so there is nothing to clear.
     */
    override fun clearCache() {  }
}
