/*
 * Links an OAuth login to an account by email and password, and clears the stored session.
 * linkAuth reads the inherited credentials with !!, so it throws if called before they are set.
 * Success is posted to linkingResult, failure to error, and the subscription is added to the
 * shared disposables.
 */
package cz.garrolix.android.screens.login

import androidx.lifecycle.MutableLiveData
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.mobile.core.account.AccountManagerUtil
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.repository.OAuthRepository
import cz.garrolix.android.utils.netinfo.NetInfo
import javax.inject.Inject

class OAuthViewModel @Inject constructor(
    netInfo: NetInfo,
    private val oAuthRepository: OAuthRepository,
    private val accountPreferences: AccountPreferences,
    private val accountManagerUtil: AccountManagerUtil
) : BaseLoginViewModel(oAuthRepository, accountPreferences, netInfo) {

    val linkingResult: MutableLiveData<DevicePairing> = MutableLiveData<DevicePairing>()

    fun linkAuth(email: String, password: String, checkLimit: Boolean) {
        val credentials = credentials!!

        Rx.subscribeSingle(
            oAuthRepository.oAuthLinking(email, password, credentials, checkLimit),
            { linkingResult.value = it },
            { error.call(it) },
            disposables = disposables
        )
    }

    fun removeSession() {
        // Clears the account preferences first, then removes every account known to
        // accountManagerUtil.
        accountPreferences.clear()
        accountManagerUtil.removeAllAccounts()
    }
}
