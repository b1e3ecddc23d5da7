/*
 * Builds the OAuth sign-in and device-pairing flows. It turns a Facebook login into credentials,
 * pairs the device by OAuth token, or pairs by email and password and then links an OAuth account.
 * Each pairing flow first deletes the current mobile pairing using the device id and generated
 * password stored in AccountPreferences, then creates a new one. Every public flow is wrapped in
 * baseRepository.uncachedSingle, and nothing is cached here.
 */
package cz.garrolix.android.repository

import android.os.Bundle
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import cz.garrolix.android.auth.OAuthAuthenticationResponse
import cz.garrolix.android.auth.OAuthCredentials
import cz.garrolix.android.auth.OAuthService
import cz.garrolix.android.auth.RxFacebook
import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.android.util.AppVersionUtil
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.model.Capabilities
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import org.json.JSONException

private const val FB_URL = "https://graph.facebook.com/"
private const val FB_IMAGE_PARAM = "/picture?type=small&width=128"
private const val FB_NAME = "name"
private const val FB_MAIL = "email"

@Reusable
class OAuthRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val api: Api,
    @param:Named("capabilities") private val capabilitiesProvider: Provider<Capabilities>,
    @param:Named("androidId") private val androidId: String,
    private val appVersionUtil: AppVersionUtil,
    private val accountPreferences: AccountPreferences,
    private val userService: UserService
) : Repository {

    /**
     * Built once on first use and reused for every request. It asks only for name and email, the
     * same keys read back from the response.
     */
    private val facebookFields: Bundle by lazy {
        Bundle().apply {
            putString("fields", "$FB_NAME,$FB_MAIL")
        }
    }

    override fun clearCache() {
        // no cache
    }

    fun facebookGraphRequest(loginResult: LoginResult): Single<OAuthAuthenticationResponse> {
        val request =
            GraphRequest.newMeRequest(
                loginResult.accessToken,
                null
            )
        // Attaches the fields bundle so the response carries the name and email keys read below.
        request.parameters = facebookFields

        return baseRepository.uncachedSingle(
            RxFacebook.create().request(request)
                .concatMap {
                    // A missing key makes getString throw JSONException, which becomes an
                    // AUTHENTICATION_ERROR response rather than an error signal. A null jsonObject
                    // gives empty strings. The picture URL is FB_URL, then the user id, then
                    // FB_IMAGE_PARAM.
                    try {
                        Observable.just(
                            OAuthAuthenticationResponse(
                                OAuthAuthenticationResponse.Status.SUCCESS,
                                OAuthCredentials(
                                    OAuthService.FACEBOOK,
                                    loginResult.accessToken.userId,
                                    loginResult.accessToken.token,
                                    it.jsonObject?.getString(FB_NAME) ?: "",
                                    it.jsonObject?.getString(FB_MAIL) ?: "",
                                    "$FB_URL${loginResult.accessToken.userId}$FB_IMAGE_PARAM"
                                )
                            )
                        )
                    } catch (e: JSONException) {
                        Observable.just(
                            OAuthAuthenticationResponse(
                                OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR
                            )
                        )
                    }
                }
        )
    }

    /**
     * Creation runs only after the deletion emits. A failed deletion fails the Single and skips
     * the new pairing. checkLimit passes through unchanged.
     */
    private fun regularPairing(email: String, password: String, checkLimit: Boolean): Single<DevicePairing> {
        return baseRepository.uncachedSingle(
            userService.deletePairingMobile(
                accountPreferences.deviceId,
                accountPreferences.generatedPassword
            )
                .toObservable()
                .flatMapSingle {
                    userService.createPairingMobile(
                        email,
                        password,
                        androidId,
                        checkLimit
                    )
                }
        )
    }

    /**
     * Sends only the service name and auth token. The user id is not part of this call.
     */
    internal fun linkAccount(credentials: OAuthCredentials) =
        api.linkAccount(credentials.service.asString, credentials.authToken)

    /**
     * Follows the same delete-then-create order as regularPairing, but creates the pairing from
     * the OAuth service, user id and token.
     */
    fun oAuthPairing(credentials: OAuthCredentials, checkLimit: Boolean): Single<DevicePairing> {
        return baseRepository.uncachedSingle(
            userService.deletePairingMobile(
                accountPreferences.deviceId,
                accountPreferences.generatedPassword
            )
                .toObservable()
                .concatMap {
                    api.createOAuthPairing(
                        credentials.service.asString,
                        credentials.userID,
                        credentials.authToken,
                        androidId,
                        checkLimit
                    )
                }
        )
    }

    /**
     * Runs three steps in order: email/password pairing, device login with the new pairing, then
     * OAuth linking. The login and link results only trigger the next step. A failure at any step
     * fails the whole Single.
     */
    fun oAuthLinking(
        email: String,
        password: String,
        credentials: OAuthCredentials,
        checkLimit: Boolean
    ): Single<DevicePairing> {
        return baseRepository.uncachedSingle(
            regularPairing(email, password, checkLimit)
                .toObservable()
                .concatMap { pairingResponse ->
                    deviceLoginMobile(pairingResponse)
                        .concatMap {
                            linkAccount(credentials)
                                .concatMap { Observable.just(successLinkingResponse(pairingResponse, email)) }
                        }
                }
        )
    }

    /**
     * Sends the app version name and the capabilities read from the provider at call time.
     */
    private fun deviceLoginMobile(pairingResponse: DevicePairing): Observable<String> {
        return api.deviceLogin(
            pairingResponse.deviceId,
            pairingResponse.password,
            appVersionUtil.versionName,
            capabilitiesProvider.get().capabilities
        )
    }

    /**
     * Keeps the pairing's device id and password and adds the email used to sign in.
     */
    internal fun successLinkingResponse(pairingResponse: DevicePairing, email: String) =
        DevicePairing(pairingResponse.deviceId, pairingResponse.password, email)
}
