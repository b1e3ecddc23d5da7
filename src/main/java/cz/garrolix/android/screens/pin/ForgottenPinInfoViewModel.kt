/*
 * Checks the password variant of PIN recovery: it sends the entered password to the profile
 * repository together with the PASSWORD method id. It raises the loading state when the call is
 * subscribed, fires passwordMethodSuccessEvent on success and passes failures to the base class's
 * setError.
 */
package cz.garrolix.android.screens.pin

import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.repository.profile.ProfileRepository
import cz.garrolix.android.screens.profiles.BaseProfileViewModel
import javax.inject.Inject

class ForgottenPinInfoViewModel @Inject constructor(
    stringProvider: StringProvider,
    errorManager: ErrorManager,
    private val profileRepository: ProfileRepository
) : BaseProfileViewModel(stringProvider, errorManager) {

    // Events
    val passwordMethodSuccessEvent = SingleLiveEvent.Empty()

    /**
     * The subscription is added to disposables inherited from BaseProfileViewModel, so each call
     * starts its own request.
     */
    fun checkPasswordMethod(password: String) {
        val verifyPasswordSingle = profileRepository.applyForgottenMethod(
            method = ForgottenPinMethod.PASSWORD.id,
            password = password
        )
            .doOnSubscribe {
                // postValue can be called from any thread, which matters because doOnSubscribe
                // runs on whichever thread subscribes.
                loadingState.postValue(true)
            }

        Rx.subscribeSingle(
            verifyPasswordSingle,
            onSuccess = { passwordMethodSuccessEvent.call() },
            onError = { setError(it) },
            disposables = disposables
        )
    }
}
