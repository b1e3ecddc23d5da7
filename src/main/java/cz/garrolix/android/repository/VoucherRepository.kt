/*
 * Forwards voucher activation and voucher lookups by code to Api through BaseRepository without
 * caching, so every call goes to the server.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.entities.userinfo.ActivatedServiceInfo
import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.Api

import dagger.Reusable

import io.reactivex.Single

import javax.inject.Inject

@Reusable
class VoucherRepository @Inject constructor(
        private val baseRepository: BaseRepository,
        private val api: Api
) : Repository {

    fun activateVoucher(code: String): Single<ActivatedServiceInfo> {
        return baseRepository.uncachedSingle(api.activateVoucher(code))
    }

    fun voucherInfo(code: String): Single<VoucherInfo> {
        return baseRepository.uncachedSingle(api.voucherInfo(code))
    }

    /**
     * Left empty because neither method stores anything in the cache; the body exists to satisfy
     * the Repository interface.
     */
    override fun clearCache() {
    }
}
