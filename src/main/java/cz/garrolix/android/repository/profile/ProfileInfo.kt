package cz.garrolix.android.repository.profile

import cz.garrolix.android.entities.profile.Profile
import dagger.Reusable
import javax.inject.Inject

/**
 * Public interface for getting active profile.
 * 
 * @see ProfileBus
 * @see ProfileManager
 */
@Reusable
class ProfileInfo @Inject constructor(
    private val profileUtil: ProfileBus
) {

    /**
     * @return Current active profile.
     * @throws IllegalStateException When profile is not initialized yet.
     */
    @Throws(IllegalStateException::class)
    fun getActiveProfile(): Profile? = profileUtil.activeProfileMessage.getValue()
}
