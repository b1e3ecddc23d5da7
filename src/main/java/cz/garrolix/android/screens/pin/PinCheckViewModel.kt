/*
 * Checks the PIN the user typed and gives the list of recovery methods to offer when it is
 * forgotten. checkPin first checks the input locally and only then asks the profile repository.
 * The verdict goes out through pinVerificationEvent, and request failures go to setError.
 * getForgottenPinMethods reads the method ids from the app config.
 */
package cz.garrolix.android.screens.pin

import androidx.lifecycle.MutableLiveData

import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.extensions.hasOnlyDigits
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx.Companion.subscribeSingle
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.profile.ProfileRepository
import cz.garrolix.android.screens.profiles.BaseProfileViewModel

import javax.inject.Inject

class PinCheckViewModel @Inject constructor(
    stringProvider: StringProvider,
    errorManager: ErrorManager,
    private val profileRepository: ProfileRepository,
    private val appUpdateCheckUtil: AppUpdateCheckUtil
) : BaseProfileViewModel(stringProvider, errorManager) {

    /**
     * Starts as an empty string, so checkPin fails until four digits are typed.
     */
    val pinInputState = MutableLiveData("")

    val pinVerificationEvent = SingleLiveEvent.Data<Boolean>()

    fun checkPin() {
        val pin = pinInputState.value

        // Bad input fails with no request. For example, "12a4" fails the digit check and "123"
        // fails the length check, and both send false.
        if (pin == null || !pin.hasOnlyDigits() || pin.length != PIN_INPUTS_COUNT) {
            pinVerificationEvent.call(false)
            return
        }

        // The repository result is passed on as it is, true or false. loadingState is cleared on
        // both success and error.
        profileRepository.verifyPin(pin)
            .doOnSubscribe { loadingState.postValue(true) }
            .subscribeSingle(
                onSuccess = {
                    loadingState.value = false
                    pinVerificationEvent.call(it)
                },
                onError = {
                    loadingState.value = false
                    setError(it)
                },
                disposables = disposables
           )
    }

    fun getForgottenPinMethods(): Array<String> {
        // An empty array is returned when there is no app config or no method list.
        return appUpdateCheckUtil.appConfig?.forgottenPinMethods?.toTypedArray() ?: arrayOf()
    }

    companion object {
        const val PIN_INPUTS_COUNT = 4
    }

}
