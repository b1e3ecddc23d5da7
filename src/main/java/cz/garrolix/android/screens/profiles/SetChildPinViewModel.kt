/*
 * Checks the length of a new child PIN and submits it through ProfileRepository. Success is
 * reported through pinSetSuccessEvent and failure through the inherited error handling.
 * loadingState turns true when the request is subscribed and false again on either outcome.
 */
package cz.garrolix.android.screens.profiles

import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.repository.profile.ProfileRepository
import javax.inject.Inject

class SetChildPinViewModel @Inject constructor(
  private val stringProvider: StringProvider,
  errorManager: ErrorManager,
  private val profileRepository: ProfileRepository
) : BaseProfileViewModel(stringProvider, errorManager) {

  val pinSetSuccessEvent = SingleLiveEvent.Empty()

  fun setPin(newPin: String) {
    // Only the length is checked, with PIN_INPUTS_COUNT as the minimum. For example, "123" fails
    // here without a request, while "1234" or any longer string is sent.
    if (newPin.length < PIN_INPUTS_COUNT) {
      errorEvent.call(stringProvider.tr(Translation.WRONG_PIN))
      return
    }

    Rx.subscribeSingle(
        profileRepository.setPin(newPin)
            .doOnSubscribe { loadingState.postValue(true) },
        {
          loadingState.value = false
          pinSetSuccessEvent.call()
        },
        {
          loadingState.value = false
          setError(it)
        },
        disposables = disposables)
  }

  companion object {
    const val PIN_INPUTS_COUNT = 4
  }

}
