/*
 * Implements CleanUtil by handing clean over to EpgRepository.destroy; it tears down nothing else.
 */
package cz.garrolix.android.util

import cz.garrolix.android.common.util.CleanUtil
import cz.garrolix.android.repository.epg.EpgRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
class CleanUtilImpl @Inject constructor(
    private val epgRepository: EpgRepository
) : CleanUtil {

    override fun clean() {
        epgRepository.destroy()
    }

}
