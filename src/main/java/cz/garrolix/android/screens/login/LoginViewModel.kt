/*
 * Backs the username and password login screen on top of BaseLoginViewModel. It keeps entered text
 * across recreation, exposes LiveData for field errors and the login button spinner, and resolves
 * the API endpoint and the pairing setup link to show. makeRegularPairing is the entry point. Its
 * Rx single turns the spinner on when subscribed and passes success, together with the email, to
 * the inherited handleCreatePairingResponse. A failure resets the inherited state to IDLE and
 * publishes the throwable through error. The subscription is added to the shared disposables.
 */
package cz.garrolix.android.screens.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import cz.garrolix.android.BuildConfig
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.constants.BUILD_API_URL
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.repository.LoginRepository
import cz.garrolix.android.repository.OAuthRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.screens.login.adapter.LoginState
import cz.garrolix.android.utils.netinfo.NetInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import cz.garrolix.android.R

class LoginViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    oAuthRepository: OAuthRepository,
    accountPreferences: AccountPreferences,
    netInfo: NetInfo,
    private val loginRepository: LoginRepository,
    private val appUpdateCheckUtil: AppUpdateCheckUtil,
    private val preferences: Preferences
) : BaseLoginViewModel(oAuthRepository, accountPreferences, netInfo) {

    var usernameSavedState: String? = null

    var passwordSavedState: String? = null

    val usernameError: MutableLiveData<String> = MutableLiveData<String>()

    val passwordError: MutableLiveData<String> = MutableLiveData<String>()

    val isLoginButtonLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * True when any one of four values is non-null: the custom URL or unit stored in preferences,
     * or the URL or unit overridden in BuildConfig.
     */
    val hasCustomApiUrlOrApiUnit: Boolean
        get() = preferences.customApiUrl != null || BuildConfig.OVERRIDDEN_API_URL != null ||
                preferences.customApiUnit != null || BuildConfig.OVERRIDDEN_API_UNIT != null

    val apiUnit: String?
        get() = preferences.apiUnit

    val apiUrl: String
        get() = preferences.customApiUrl ?: BUILD_API_URL()

    fun makeRegularPairing(email: String, password: String, checkLimit: Boolean) {
        Rx.subscribeSingle(
            loginRepository.regularPairing(email, password, checkLimit)
                .doOnSubscribe { isLoginButtonLoading.postValue(true) },
            { handleCreatePairingResponse(it!!, email) },
            { state.value = LoginState.IDLE
                // The state and the spinner are reset before the error is published, so the screen
                // is already idle when the error arrives.
                isLoginButtonLoading.value = false
                error.call(it) },
            disposables = disposables
        )
    }

    val pairingSetupUrl: String
        get() {
            // The remote config's pairingSetupUrl is used only when both the config and that field
            // are non-null. The return inside let leaves the getter early; otherwise the main_url
            // string resource is returned.
            appUpdateCheckUtil.appConfig?.run {
                pairingSetupUrl?.let { return it }
            }

            return appContext.getString(R.string.main_url)
        }
}
