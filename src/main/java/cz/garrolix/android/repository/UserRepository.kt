/*
 * Serves the user's account info and DRM registration calls from the API. User info is cached
 * under one fixed key, and each value delivered is also stored in session data and set as the
 * Sentry user. DRM calls go through uncachedSingle. The registration result reports failures as an
 * Error value rather than as an error signal. clearCache removes only the user-info key.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.drm.DrmRegistrationResult
import cz.garrolix.android.entities.drm.RegisterForDrm
import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.android.repository.session.SessionData
import cz.garrolix.androidapi.Api

import dagger.Reusable

import io.reactivex.Single
import io.sentry.Sentry
import io.sentry.protocol.User

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

private const val KEY_USER_INFO = "user-info"

@Reusable
class UserRepository @Inject constructor(private val baseRepository: BaseRepository,
										 private val api: Api,
										 private val sessionData: SessionData) : Repository {

	fun getUserInfo(): Single<UserInfo> {
		// The map runs for every delivered value, cached or fresh, so session data and Sentry are
		// refreshed on each subscription.
		return baseRepository.cachedSingle(KEY_USER_INFO, api.getUserInfo()).map {
			sessionData.userInfo = it
			saveSentryUserInfo(it)

			return@map it
		}
	}

	/**
	 * Awaits the same Single on the IO dispatcher, so it has the same cache use and side effects.
	 */
	suspend fun getUserInfoSuspend(): UserInfo = withContext(Dispatchers.IO) { getUserInfo().await() }

	fun getDrmRegistrationResult(): Single<DrmRegistrationResult> {
		val response = api.drmRegistration("widevine")
				.map { DrmRegistrationResult.Success(it) as DrmRegistrationResult}
				.onErrorReturn{DrmRegistrationResult.Error(it) }
		return baseRepository.uncachedSingle(response)
	}

	fun registerForDrmDebug(type: String): Single<RegisterForDrm> {
		return baseRepository.uncachedSingle(api.registerForDrmDebug(type))
	}

	fun unregisterFromDrmDebug(): Single<Boolean> {
		return baseRepository.uncachedSingle(api.unregisterFromDrmDebug())
	}

	override fun clearCache() {
		baseRepository.clearKeys(KEY_USER_INFO)
	}

	private fun saveSentryUserInfo(userInfo: UserInfo) {
		Sentry.setUser(User().apply {
			id = userInfo.id?.toString()
			username = userInfo.login
			email = userInfo.email
		})
	}
}
