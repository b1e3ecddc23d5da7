/*
 * Decides whether the profile list must be shown and publishes the active profile on ProfileBus.
 * Reads through ProfileInfo throw IllegalStateException until something has posted, as
 * setupAndValidate and updateActiveProfile do.
 */
package cz.garrolix.android.repository.profile

import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.entities.profile.Profile
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.preferences.Preferences
import io.reactivex.Single
import javax.inject.Inject

class ProfileManager @Inject constructor(
    private val userRepository: UserRepository,
    private val profileRepository: ProfileRepository,
    private val profileUtil: ProfileBus,
    private val preferences: Preferences
) {

    /**
     * @return True if activity needs to show list of profiles.
     */
    fun setupAndValidate(): Single<Boolean> {
        // A failed profile request becomes an empty list and so yields false, but a failing
        // getUserInfo fails the whole Single.
        return Single.zip(
            profileRepository.profiles.map { it.profiles }.onErrorReturnItem(emptyList()),
            userRepository.getUserInfo(),
            { list, userInfo ->

                // check if active profile is in the list of profiles
                val activeProfile = list.find { it.id == userInfo.activeProfileId }
                // Posts even without a match, as an empty Optional, so readers then get null
                // instead of an exception.
                profileUtil.activeProfileMessage.post(activeProfile.toOptional())

                // Example: with profiles 1 and 2, active 2 and stored last id 2, the result is
                // false; a stored id of 1, or none, gives true. No profiles gives false.
                when {
                    list.isEmpty() -> false
                    activeProfile == null -> true
                    else -> needsToSelectProfile(activeProfile.id)
                }
            }
        )
    }

    private fun needsToSelectProfile(activeProfileId: Long?): Boolean {
        val lastProfileId = getLastProfileId()
        return lastProfileId == null || lastProfileId != activeProfileId
    }

    fun getLastProfileId() = preferences.lastProfileId

    fun switchProfile(profileId: Long) {
        preferences.lastProfileId = profileId
        preferences.lastPlayedChannelId = null
    }

    fun updateActiveProfile(profile: Profile) {
        profileUtil.activeProfileMessage.post(profile.toOptional())
    }
}
