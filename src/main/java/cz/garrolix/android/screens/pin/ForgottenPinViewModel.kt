/*
 * Offers the recovery options for a forgotten PIN as buttons and runs the one the user picks. init
 * turns the method ids it is given into buttons whose action calls applyForgottenMethod. The
 * PASSWORD method answers at once through forgottenMethodSuccessEvent; every other method first
 * calls the profile repository and sends that event with the repository result. loadingState and
 * setError come from BaseProfileViewModel.
 */
package cz.garrolix.android.screens.pin

import androidx.lifecycle.MutableLiveData

import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx.Companion.subscribeSingle
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.entities.profile.ForgottenMethodSuccessWrapper
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.repository.profile.ProfileRepository
import cz.garrolix.android.screens.pin.adapters.Button
import cz.garrolix.android.screens.profiles.BaseProfileViewModel

import javax.inject.Inject

class ForgottenPinViewModel @Inject constructor(
    private val stringProvider: StringProvider,
    errorManager: ErrorManager,
    private val profileRepository: ProfileRepository,
) : BaseProfileViewModel(stringProvider, errorManager) {

    val forgottenPinMethodButtons = MutableLiveData<List<Button>>()

    val forgottenMethodSuccessEvent = SingleLiveEvent.Data<ForgottenMethodSuccessWrapper>()

    fun init(forgottenPinMethods: Array<String>) {
        // Ids that match no ForgottenPinMethod are dropped, and the order of the input is kept. A
        // repeated id gives a repeated button.
        forgottenPinMethodButtons.value = forgottenPinMethods
            .mapNotNull { method -> ForgottenPinMethod.values().find { it.id == method } }
            .map { method -> method.createButton(stringProvider) { applyForgottenMethod(method) } }
    }

    private fun applyForgottenMethod(type: ForgottenPinMethod) {
        when (type) {
            // PASSWORD needs no request, so the event is sent at once with a null payload.
            ForgottenPinMethod.PASSWORD -> forgottenMethodSuccessEvent.call(
                ForgottenMethodSuccessWrapper(type, null)
            )
            else -> {
                // Loading is raised on subscribe, and the result is passed on with the method type
                // so the screen knows which option succeeded.
                profileRepository.applyForgottenMethod(type.id)
                    .doOnSubscribe { loadingState.postValue(true) }
                    .subscribeSingle(
                        onSuccess = {
                            loadingState.value = false
                            forgottenMethodSuccessEvent.call(
                                ForgottenMethodSuccessWrapper(
                                    type,
                                    it
                                )
                            )
                        },
                        onError = {
                            setError(it)
                        },
                        disposables = disposables
                    )
            }
        }
    }

}
