/*
 * Shared login logic. OAuth and Facebook responses become login state changes and error events,
 * and pairing is requested with the stored OAuth credentials. A successful pairing saves the
 * account and fires finishLogin. A SUCCESS response to handleOAuthResponse must store credentials
 * before oAuthLoginAttempt runs, because that call reads them with a non-null assertion.
 */
package cz.garrolix.android.screens.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.login.LoginResult
import cz.garrolix.android.auth.OAuthAuthenticationException
import cz.garrolix.android.auth.OAuthAuthenticationResponse
import cz.garrolix.android.auth.OAuthCredentials
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.mobile.core.event.PairingSuccessEvent
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.repository.OAuthRepository
import cz.garrolix.android.screens.login.adapter.LoginState
import cz.garrolix.android.utils.netinfo.NetInfo
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

open class BaseLoginViewModel @Inject constructor(
        private val oAuthRepository: OAuthRepository,
        private val accountPreferences: AccountPreferences,
        private val netInfo: NetInfo
) : ViewModel() {

    /**
     * Set only by a successful OAuth response, and read by oAuthLoginAttempt.
     */
    var credentials: OAuthCredentials? = null
    var linkingCompletedCredentials: DevicePairing? = null

    protected val disposables = CompositeDisposable()
    val error = SingleLiveEvent.Data<Throwable>()
    val oAuthLogout = SingleLiveEvent.Empty()

    val state = MutableLiveData<LoginState>(LoginState.IDLE)

    /** Common event fired when user is logged in successfully. */
    val finishLogin = SingleLiveEvent.Data<PairingSuccessEvent>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Sets the state back to idle first. A null email falls back to the one in the pairing result.
     */
    fun handleCreatePairingResponse(result: DevicePairing, email: String?) {
        state.value = LoginState.IDLE
        onUserLogged(email ?: result.email, result.password, result.deviceId)
    }

    fun facebookRequest(loginResult: LoginResult) {
        Rx.subscribeSingle(
            oAuthRepository.facebookGraphRequest(loginResult),
            onSuccess = { handleOAuthResponse(it) },
            onError = { handleOAuthResponse(OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR)) },
            disposables = disposables
        )
    }

    fun oAuthLoginAttempt(checkLimit: Boolean) {
        Rx.subscribeSingle(
            oAuthRepository.oAuthPairing(credentials!!, checkLimit),
            onSuccess = { handleCreatePairingResponse(it, null) },
            onError = { error.call(it) },
            disposables = disposables
        )
    }

    fun handleOAuthResponse(response: OAuthAuthenticationResponse) {
        // Any status not listed here changes nothing.
        when (response.status) {
            OAuthAuthenticationResponse.Status.SUCCESS -> {
                credentials = response.credentials
                state.postValue(LoginState.OAUTH_PAIRING_PROCESSING)
            }
            OAuthAuthenticationResponse.Status.CANCELLED -> {
                oAuthLogout.postValue(Unit)
                state.postValue(LoginState.IDLE)
            }
            OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR,
            OAuthAuthenticationResponse.Status.PERMISSIONS_ERROR -> {
                oAuthLogout.postValue(Unit)
                error.postValue(OAuthAuthenticationException())
            }
            else -> {
                // no-op
            }
        }
    }

    fun onUserLogged(userName: String?, password: String?, deviceId: String?) {
        // The account is saved even when a field is null, but finishLogin fires only when all
        // three are present.
        accountPreferences.saveImmediately(userName, password, deviceId, false)
        if (userName != null && password != null && deviceId != null) {
            finishLogin.call(PairingSuccessEvent(userName, password, deviceId))
        }
    }

    val isDeviceDisconnected: Boolean
        get() = !netInfo.isConnected

    fun doAfterUnPairDialogConfirmed() {
        state.value = LoginState.OVERWRITE
    }

}
