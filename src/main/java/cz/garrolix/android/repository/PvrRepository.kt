/*
 * Serves recording data through BaseRepository's keyed cache. pvr and pvrInfo are cached Singles
 * under separate keys with a shared 30-minute TTL. singleRecords and findSingleRecord both derive
 * from the cached pvr, and pvrChangedMessage is tied to that same key. clearCache drops both keys
 * together.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.pvr.Pvr
import cz.garrolix.android.entities.pvr.PvrInfo
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject

@Reusable
class PvrRepository @Inject constructor(
    private val baseRepository: BaseRepository,
    private val api: Api
) : Repository {

    val pvrChangedMessage: BaseRepository.RxKeyUpdateMessage<Pvr> = baseRepository.createKeyUpdateMessage(KEY_PVR)

    /**
     * Each read of the getter calls api.getPvr to build a new source and hands it to cachedSingle
     * with the key.
     */
    val pvr: Single<Pvr>
        get() = baseRepository.cachedSingle(
            KEY_PVR,
            api.getPvr("widevine"),
            TTL_PVR
        )

    val pvrInfo: Single<PvrInfo>
        get() = baseRepository.cachedSingle(
            KEY_PVR_INFO,
            api.getPvrInfo(),
            TTL_PVR
        )

    val singleRecords: Single<List<Record>>
        get() = pvr.map { pvr ->
            pvr.singleRecords
        }

    /**
     * If no record matches, firstOrNull yields null, which is passed to toOptional.
     */
    fun findSingleRecord(predicate: (Record) -> Boolean): Single<Optional<Record>> =
        pvr.map { it.singleRecords.firstOrNull(predicate).toOptional() }

    /**
     * Both keys are cleared so pvr and pvrInfo cannot drift apart.
     */
    override fun clearCache() {
        baseRepository.clearKeys(KEY_PVR, KEY_PVR_INFO)
    }
}
