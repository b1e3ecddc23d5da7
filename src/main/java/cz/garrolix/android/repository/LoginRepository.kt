/*
 * Pairs and logs in devices through the Api and UserService, with nothing cached. regularPairing
 * first deletes the pairing stored in AccountPreferences (deviceId and generatedPassword). It
 * turns any error from that delete into false, so the flow continues, then ignores the result and
 * creates a new pairing for the given credentials, androidId and checkLimit. deviceLoginMobile
 * reads capabilities from the provider on each call, so it always sends the current value instead
 * of one captured at construction.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.Capabilities
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class LoginRepository @Inject constructor(
        private val api: Api,
        @param:Named("capabilities") private val capabilitiesProvider: Provider<Capabilities>,
        private val baseRepository: BaseRepository,
        private val accountPreferences: AccountPreferences,
        @param:Named("androidId") private val androidId: String,
        private val userService: UserService) : Repository {

    /**
     * Regular pairing means pairing device that does not use pin pairing method.
     */
    fun regularPairing(
            email: String,
            password: String,
            checkLimit: Boolean
    ): Single<DevicePairing> = baseRepository
            .uncachedSingle(userService
                    .deletePairingMobile(accountPreferences.deviceId, accountPreferences.generatedPassword)
                    .toObservable()
                    .onErrorReturn { false }
                    .flatMapSingle { userService.createPairingMobile(email, password, androidId, checkLimit) })

    /**
     * The returned Observable comes straight from the Api, without going through BaseRepository.
     */
    fun deviceLoginMobile(deviceId: String, password: String, version: String): Observable<String> {
        return api.deviceLogin(deviceId, password, version, capabilitiesProvider.get().capabilities)
    }

    /**
     * No method here stores anything through BaseRepository, so there is no key to clear.
     */
    override fun clearCache() {
        // nothing here
    }

}
