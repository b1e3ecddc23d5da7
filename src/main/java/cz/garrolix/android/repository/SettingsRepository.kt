/*
 * Exposes the stream-quality list cached by BaseRepository under KEY_QUALITIES. Unlike the PVR
 * reads, no TTL is passed here. clearCache removes only that one key.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.StreamQuality
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject

@Reusable
class SettingsRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val api: Api
) : Repository {

    val streamQualities: Single<List<StreamQuality>>
        get() = baseRepository.cachedSingle(
            KEY_QUALITIES,
            api.getStreamQualities()
        )

    override fun clearCache() {
        baseRepository.clearKeys(KEY_QUALITIES)
    }
}
