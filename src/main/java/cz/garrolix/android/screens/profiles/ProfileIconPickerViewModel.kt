/*
 * Fetches the default avatars each time load() is called and publishes them through avatars. A
 * failure goes to the inherited setError instead. The subscription is added to the inherited
 * disposables.
 */
package cz.garrolix.android.screens.profiles

import androidx.lifecycle.MutableLiveData
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.entities.profile.ProfileAvatar
import cz.garrolix.android.repository.profile.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileIconPickerViewModel @Inject constructor(
  stringProvider: StringProvider,
  errorManager: ErrorManager,
  private val profileRepository: ProfileRepository
) : BaseProfileViewModel(stringProvider, errorManager) {

  /**
   * Holds no value until the first successful load().
   */
  val avatars = MutableLiveData<List<ProfileAvatar>>()

  fun load() {
    Rx.subscribeSingle(
        profileRepository.defaultAvatars,
        { avatars.value = it },
        { setError(it) },
        disposables = disposables)
  }
}
