/*
 * Drives the profile list. loadProfiles fetches the profiles, wraps each one in a ProfileItem
 * carrying the current edit flag, and adds an AddProfileItem when creation is allowed. setEditMode
 * changes the flag and reloads, so every item is rebuilt with the new flag. selectProfile either
 * sends the user home or switches the profile through the repository, then in ProfileManager, and
 * then restarts the app through RestartWrapper.
 */
package cz.garrolix.android.screens.profiles

import androidx.lifecycle.MutableLiveData
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.extensions.combineLatestLiveData
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.profile.ProfileManager
import cz.garrolix.android.repository.profile.ProfileRepository
import cz.garrolix.android.screens.profiles.adapter.ProfileWrapper
import javax.inject.Inject

class ProfileViewModel @Inject constructor(
  private val stringProvider: StringProvider,
  errorManager: ErrorManager,
  private val profileRepository: ProfileRepository,
  private val profileManager: ProfileManager,
  private val restartWrapper: RestartWrapper,
  private val preferences: Preferences,
  private val mainRxBus: MainRxBus
) : BaseProfileViewModel(stringProvider, errorManager) {

  var isUserPinSet: Boolean = false
  /**
   * When this is false, picking the last-used profile still goes through a full switch instead of
   * going home.
   */
  var mainScope = true

  val isEditActiveState = MutableLiveData(false)

  val profiles = MutableLiveData<List<ProfileWrapper>>()
  val profilesEditData = combineLatestLiveData(profiles, isEditActiveState)

  fun loadProfiles() {
    // Clearing the cache first means each call, including the one from setEditMode, fetches fresh
    // data rather than a cached list.
    profileRepository.clearGetProfilesCache()

    Rx.subscribeSingle(
        profileRepository.profiles,
        {
          val profilesList = it.profiles.map { profile ->
            ProfileWrapper.ProfileItem(isEditActiveState.value ?: false, profile)
          }
          // For example, two profiles with canCreate true give three items, with the add tile
          // last.
          val allProfilesList = if (it.canCreate) profilesList + ProfileWrapper.AddProfileItem else profilesList
          // An empty result, meaning no profiles and no creation allowed, is reported as an error
          // but is still published.
          if (allProfilesList.isEmpty()) errorEvent.call(stringProvider.translate(Translation.ERROR))
          isUserPinSet = it.userPinSet
          profiles.value = allProfilesList
        },
        { setError(it) },
        disposables = disposables)
  }

  fun setEditMode(isEditModeActive: Boolean) {
    isEditActiveState.value = isEditModeActive
    loadProfiles()
  }

  fun selectProfile(profileId: Long) {
    // Picking the already active profile from the main screen just returns home
    preferences.lastProfileId?.let { if (mainScope && profileId == it) {
      mainRxBus.goHomeEvent.post()
      return
    } }

    Rx.subscribeCompletable(
        profileRepository.switchProfile(profileId)
            .doOnSubscribe { loadingState.postValue(true) },
        {
          // The local profile changes only after the repository switch completes, and the restart
          // comes right after it.
          profileManager.switchProfile(profileId)
          restartWrapper.restart()
        },
        { setError(it) },
        disposables = disposables)
  }
}
