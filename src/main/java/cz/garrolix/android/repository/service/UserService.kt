package cz.garrolix.android.repository.service

import android.os.Build
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.error.LoginErrorType
import cz.garrolix.android.common.extensions.awaitIoIgnoreErrors
import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.entities.login.FinishPairing
import cz.garrolix.android.entities.login.PairingState
import cz.garrolix.android.entities.login.StartPairing
import cz.garrolix.android.entities.login.WebLoginToken
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.ApiHandlers
import cz.garrolix.androidapi.exception.DeviceLoginError
import cz.garrolix.androidapi.exception.SigningException
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.request.ApiSession
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Wraps the pairing, login and account calls on the shared API, each built as an uncached request
 * through the base repository.
 */
@Reusable
class UserService @Inject constructor(
        private val api: Api,
        @Named("capabilities") private val capabilitiesProvider: Provider<Capabilities>,
        private val apiHandlers: ApiHandlers,
        internal val apiSession: ApiSession,
        private val baseRepository: BaseRepository,
        @Named("versionName") private val versionName: String,
        @Named("androidId") private val androidId: String,
        private val errorManager: ErrorManager
) : Repository {

    /**
     * Unlike productName, a null product becomes an empty string here rather than "unknown"; this
     * value is sent when finishing pairing by MAC.
     */
    private val product = Build.PRODUCT ?: ""

    private val UNKNOWN = "unknown"

    // Device description in the form manufacturer:model:product
    private val productName = "${Build.MANUFACTURER ?: UNKNOWN}:${Build.MODEL ?: UNKNOWN}:${Build.PRODUCT ?: UNKNOWN}"

    /**
     * Launch user pairing procedure.
     * Mobile app uses this.
     * @return Single with [StartPairing]
     */
    fun startPairing(): Single<StartPairing> = baseRepository.uncachedSingle(api.startPairing(productName, androidId))

    /**
     * Any failure is swallowed by awaitIoIgnoreErrors rather than thrown to the caller.
     */
    suspend fun startPairingSuspend() = startPairing().awaitIoIgnoreErrors()

    /**
     * Create and finish device pairing.
     * Mobile app uses this.
     * @return Single with [DevicePairing]
     */
    fun createPairingMobile(email: String, password: String, securityUuid: String, checkLimit: Boolean): Single<DevicePairing> =
            baseRepository.uncachedSingle(api.createPairing(email, password, securityUuid, checkLimit))

    /**
     * Create and finish device pairing.
     * Android TV app uses this.
     * @return Single with [DevicePairing]
     */
    fun createPairingAtv(email: String, password: String): Single<DevicePairing> =
            baseRepository.uncachedSingle(api.createPairing(email, password, androidId, null))

    /**
     * Query state for given device pairing.
     * Mobile app uses this.
     * @return Single with [PairingState]
     */
    fun pairingState(deviceId: String, password: String): Single<PairingState> =
            baseRepository.uncachedSingle(api.pairingState(deviceId, password))

    /**
     * Any failure, including a network error, yields null, so null cannot tell "no state" apart
     * from "request failed".
     */
    suspend fun pairingStateSuspend(deviceId: String, password: String): PairingState? = withContext(Dispatchers.IO) {
        runCatching { pairingState(deviceId, password).await() }.getOrNull()
    }

    /**
     * Finish user pairing procedure.
     * @return Single with [FinishPairing]
     */
    private fun finishPairingMac(mac: String): Single<FinishPairing> =
            baseRepository.uncachedSingle(api.finishPairingMac(mac, product, androidId))

    /**
     * Catches every Throwable, so the caller only learns whether the failure was a signing
     * problem.
     */
    suspend fun finishPairingMacSuspend(mac: String): FinishPairingResult = withContext(Dispatchers.IO) {
        try {
            FinishPairingResult.Success(finishPairingMac(mac).await())
        } catch (t: Throwable) {
            // True only for a SigningException; every other failure reports false.
            FinishPairingResult.Error(t is SigningException)
        }
    }

    /**
     * Log in for given device.
     * @return Single with auth token
     */
    private fun deviceLogin(deviceId: String, password: String): Single<String> =
            baseRepository.uncachedSingle(api.deviceLogin(deviceId, password, versionName, capabilitiesProvider.get().capabilities))


    /**
     * Log in for given device, wrapping the auth token or the failure in a result.
     */
    suspend fun deviceLoginSuspend(deviceId: String, password: String): Result<String, Throwable> = withContext(Dispatchers.IO) {
        // Every failure becomes an Err instead of propagating, so callers must inspect the result.
        try {
            Ok(deviceLogin(deviceId, password).await())
        } catch (t: Throwable) {
            Err(t)
        }
    }

    /**
     * Log in for given device.
     * @return Single with auth token
     */
    fun deviceLogin(deviceId: String, password: String, saveToken: Boolean): Single<AccountData> {
        // The token is cached before AccountData is emitted, so subscribers already see the
        // updated session.
        return deviceLogin(deviceId, password)
                .map {
                    // Skipped when saveToken is false; the token then only travels inside
                    // AccountData.
                    if (saveToken) apiSession.updateTokenCache(it)
                    AccountData(deviceId, password, it)
                }
    }

    /**
     * Delete pairing of an old device.
     * Mobile app uses this.
     * @return Single with false when the device no longer exists
     */
    fun deletePairingMobile(oldDeviceID: String?, oldPassword: String?): Single<Boolean> =
        baseRepository.uncachedSingle(api.deletePairing(oldDeviceID, oldPassword))
                .onErrorReturn {
                    // A device that no longer exists counts as already deleted and maps to false;
                    // any other error is rethrown and stays an error.
                    if (errorManager.resolveErrorLogin(it.message) == LoginErrorType.NO_DEVICE) {
                        false
                    } else {
                        throw it
                    }
                }

    /**
     * Unlike deletePairingMobile, a missing device is not tolerated and fails the Completable.
     */
    fun deletePairing(deviceId: String, password: String): Completable =
            baseRepository.uncachedCompletable(api.deletePairing(deviceId, password))

    suspend fun deletePairingSuspend(deviceId: String, password: String) {
        withContext(Dispatchers.IO) { deletePairing(deviceId, password).await() }
    }

    private fun changeEmail(deviceId: String, password: String, newEmail: String): Completable =
            baseRepository.uncachedCompletable(api.changeEmail(deviceId, password, newEmail))

    suspend fun changeEmailSuspend(deviceId: String, password: String, newEmail: String) {
        withContext(Dispatchers.IO) { changeEmail(deviceId, password, newEmail).await() }
    }

    fun resendActivationEmail(deviceId: String, password: String): Completable =
            baseRepository.uncachedCompletable(api.resendActivationEmail(deviceId, password))

    /**
     * Low level functionality for device login. Removes the device login error handler.
     */
    fun clearDeviceLoginErrorHandler() {
        // Passing null removes whatever handler setDeviceLoginErrorHandler installed.
        apiHandlers.setDeviceLoginErrorHandler(null)
    }

    /**
     * Mobile app: use this to redirect the user to the web with the mobile app authorized there.
     */
    @JvmOverloads
    fun webLoginUsingToken(redirectUrl: String? = null): Single<WebLoginToken> =
            baseRepository.uncachedSingle(api.webLoginUsingToken(redirectUrl))

    /**
     * Replaces any handler set earlier, since the API handlers keep a single device login error
     * handler.
     */
    fun setDeviceLoginErrorHandler(deviceLoginErrorHandler: (DeviceLoginError) -> Unit) {
        apiHandlers.setDeviceLoginErrorHandler(deviceLoginErrorHandler)
    }

    /**
     * For android TV: device login using deviceID, password and version name.
     */
    fun deviceLoginAtv(deviceId: String, password: String, version: String): Single<String> =
            baseRepository.uncachedSingle(api.deviceLogin(deviceId, password, version, capabilitiesProvider.get().capabilities))

    /**
     * Nothing to clear, because every request here is built uncached.
     */
    override fun clearCache() {}
}
