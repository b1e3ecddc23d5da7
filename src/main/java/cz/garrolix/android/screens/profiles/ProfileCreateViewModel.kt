/*
 * Backs a screen that creates, edits and deletes profiles, exposing avatar and type lists, the
 * user's selections and a child-lock flag as LiveData. init fetches avatars and types. The actions
 * read the current selections from those LiveData values and report loading and errors through the
 * inherited loadingState, setError and disposables. Creating a profile then switches to it and
 * restarts the app. Editing or deleting first reads the user info to learn whether the affected
 * profile is the active one, then either updates the cached profile or restarts.
 */
package cz.garrolix.android.screens.profiles

import androidx.lifecycle.MutableLiveData
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.entities.profile.Profile
import cz.garrolix.android.entities.profile.ProfileAvatar
import cz.garrolix.android.entities.profile.ProfileType
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.profile.ProfileManager
import cz.garrolix.android.repository.profile.ProfileRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class ProfileCreateViewModel @Inject constructor(
    stringProvider: StringProvider,
    errorManager: ErrorManager,
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val profileManager: ProfileManager,
    private val restartWrapper: RestartWrapper
) : BaseProfileViewModel(stringProvider, errorManager) {

    val avatars: MutableLiveData<List<ProfileAvatar>> = MutableLiveData()
    val types: MutableLiveData<List<ProfileType>> = MutableLiveData()
    val selectedAvatarState: MutableLiveData<ProfileAvatar> = MutableLiveData()
    val selectedTypeState: MutableLiveData<ProfileType> = MutableLiveData()
    val childLockVisibleState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Starts as false, so a create or edit sends an unlocked profile unless the checkbox state is
     * changed.
     */
    val childLockCheckedState: MutableLiveData<Boolean> = MutableLiveData(false)
    val isUserPinSetState: MutableLiveData<Boolean> = MutableLiveData()
    val backEvent = SingleLiveEvent.Empty()

    fun init() {
        loadIcons()
        loadTypes()
    }

    /**
     * The server switch runs first; the local ProfileManager switch and the restart happen only
     * after it completes, so loadingState is never reset on this path.
     */
    private fun selectProfile(profileId: Long) {
        Rx.subscribeCompletable(
            profileRepository.switchProfile(profileId)
                .doOnSubscribe { loadingState.postValue(true) },
            {
                profileManager.switchProfile(profileId)
                restartWrapper.restart()
            }, this::setError,
            disposables = disposables
        )
    }

    private fun loadIcons() {
        Rx.subscribeSingle(profileRepository.defaultAvatars, {
            avatars.value = it
        }, {
            setError(it)
        }, disposables = disposables)
    }

    private fun loadTypes() {
        Rx.subscribeSingle(profileRepository.profileTypes, {
            types.value = it
        }, {
            setError(it)
        }, disposables = disposables)
    }

    fun createProfile(name: String) {
        // With no type chosen, nothing is sent and no error is reported.
        val type = selectedTypeState.value ?: return
        // For types that hide the pin lock, false is sent even if the checkbox was left checked.
        val lock = if (type.shouldShowPinLock()) childLockCheckedState.value else false
        // The avatar id is null when no avatar has been selected.
        Rx.subscribeSingle(
            profileRepository.createProfile(name, type, selectedAvatarState.value?.id, lock)
                .doOnSubscribe { loadingState.postValue(true) },
            { id ->
                selectProfile(id)
            }, this::setError, disposables = disposables
        )
    }

    fun editProfile(profile: Profile, newProfileName: String) {
        // zip waits for both the user info and the edit result, so the active-profile check and
        // the cache update happen together.
        Rx.subscribeSingle(
            Single.zip(
                userRepository.getUserInfo(),
                profileRepository.editProfile(
                    profile.id,
                    newProfileName,
                    null,
                    null,
                    selectedAvatarState.value?.id,
                    childLockCheckedState.value
                )
                    .doOnSubscribe { loadingState.postValue(true) },
                BiFunction { userInfo: UserInfo, editedProfile: Profile ->
                    val isActiveProfile = userInfo.activeProfileId == profile.id
                    (isActiveProfile to editedProfile)
                }
            ), {
                val isActiveProfile = it.first
                val editedProfile = it.second
                // Cleared explicitly here because this path returns to the previous screen instead
                // of restarting.
                loadingState.value = false
                // Keep the cached active profile in sync when it was the one edited
                if (isActiveProfile) profileManager.updateActiveProfile(editedProfile)
                backEvent.call()
            }, this::setError, disposables = disposables
        )
    }

    fun removeProfile(profileId: Long) {
        Rx.subscribeSingle(
            userRepository.getUserInfo().flatMap {
                val isActiveProfile = it.activeProfileId == profileId

                profileRepository.deleteProfile(profileId)
                    .toSingleDefault(isActiveProfile)
            }.doOnSubscribe { loadingState.postValue(true) },
            {
                backEvent.call()
                // Removing the active profile requires an app restart
                if (it) restartWrapper.restart()
            }, this::setError, disposables = disposables
        )
    }

    fun selectAvatarEdit(profile: Profile?) {
        // If avatars haven't loaded yet or no avatar matches, the current selection stays
        // unchanged.
        avatars.value?.firstOrNull { it.id == profile?.avatarId }?.let {
            selectedAvatarState.value = it
        }
    }

    fun setInitIsUserPinSet(isUserPinSet: Boolean) {
        // Only the first value is kept; later calls, for example after the screen is recreated,
        // leave the stored value alone.
        if (isUserPinSetState.value == null) {
            isUserPinSetState.value = isUserPinSet
        }
    }
}
