/*
 * Wraps the profile endpoints of Api through BaseRepository. Profile types, default avatars and
 * the profile list go through cachedSingle under the keys below, while single-profile reads and
 * every change go through the uncached variants. clearCache drops all three keys, and
 * clearGetProfilesCache drops only the list. Nothing here calls clearGetProfilesCache after a
 * create, edit or delete; that is left to callers.
 */
package cz.garrolix.android.repository.profile

import cz.garrolix.android.entities.profile.ForgottenPinResponse
import cz.garrolix.android.entities.profile.Profile
import cz.garrolix.android.entities.profile.ProfileAvatar
import cz.garrolix.android.entities.profile.ProfileFull
import cz.garrolix.android.entities.profile.ProfileType
import cz.garrolix.android.entities.profile.UserProfilesResponse
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Cache keys passed to BaseRepository; each must be distinct, and all three are listed in
 * clearCache.
 */
private const val KEY_GET_AVATARS = "get-profile-avatars"
private const val KEY_GET_PROFILES = "get-profiles"
private const val KEY_GET_PROFILE_TYPES = "get-profile-types"

@Reusable
class ProfileRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val api: Api
) : Repository {

    /**
     * This is a getter, so api.getProfileTypes() is called on every access and handed to
     * cachedSingle; what is reused between accesses depends on BaseRepository.
     */
    val profileTypes: Single<List<ProfileType>>
        get() = baseRepository.cachedSingle(KEY_GET_PROFILE_TYPES,
            api.getProfileTypes())

    val defaultAvatars: Single<List<ProfileAvatar>>
        get() = baseRepository.cachedSingle(KEY_GET_AVATARS,
            api.getDefaultProfileImages())

    val profiles: Single<UserProfilesResponse>
        get() = baseRepository.cachedSingle(KEY_GET_PROFILES,
            api.profiles)

    fun getProfile(profileId: Long): Single<ProfileFull> =
        baseRepository.uncachedSingle(api.getProfile(profileId))

    fun createProfile(name: String, type: ProfileType, avatarId: Long?, isLockedByPin: Boolean?): Single<Long> =
        baseRepository.uncachedSingle(api.createProfile(name, type, avatarId, isLockedByPin))

    /**
     * Returns only the info part of a second getProfile request, so the result reflects the
     * server's state after the edit rather than the arguments passed in.
     */
    fun editProfile(profileId: Long, name: String?, willBeDefault: Boolean?, type: ProfileType?, avatarId: Long?, isLockedByPin: Boolean?): Single<Profile> =
        baseRepository.uncachedSingle(api.editProfile(profileId, name, willBeDefault, type, avatarId, isLockedByPin))
            // reload the edited profile to return its current state
            .flatMap { getProfile(profileId).map { it.info } }

    fun deleteProfile(profileId: Long): Completable =
        baseRepository.uncachedCompletable(api.deleteProfile(profileId))

    /**
     * This is only the server-side switch; the stored last profile id is updated separately by
     * ProfileManager.switchProfile.
     */
    fun switchProfile(profileId: Long): Completable =
        baseRepository.uncachedCompletable(api.switchProfile(profileId))

    @Suppress("MemberVisibilityCanBePrivate")
    fun clearGetProfilesCache() {
        baseRepository.clearKeys(KEY_GET_PROFILES)
    }

    fun setPin(newPin: String): Single<Boolean> =
        baseRepository.uncachedSingle(api.setPin(newPin))

    fun verifyPin(pin: String): Single<Boolean> =
        baseRepository.uncachedSingle(api.verifyPin(pin))

    fun applyForgottenMethod(method: String, password: String? = null): Single<ForgottenPinResponse> =
        baseRepository.uncachedSingle(api.applyForgottenMethod(method, password))

    /**
     * Covers all three cached keys; the uncached calls hold nothing to clear.
     */
    override fun clearCache() {
        baseRepository.clearKeys(
            KEY_GET_AVATARS,
            KEY_GET_PROFILE_TYPES,
            KEY_GET_PROFILES
        )
    }
}
