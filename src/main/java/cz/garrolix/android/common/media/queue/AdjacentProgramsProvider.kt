package cz.garrolix.android.common.media.queue

import cz.garrolix.android.common.model.AdjacentItems
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.repository.epg.ChannelEpgRepository

import io.reactivex.Single

import javax.inject.Inject

/**
 * Helper class that provides adjacent programs.
 */
class AdjacentProgramsProvider @Inject constructor(private val channelEpgRepository: ChannelEpgRepository) {

    /**
     * Gets adjacent programs for a specific program from the channel EPG repository.
     *
     * @param program
     *            The program to get adjacent programs for.
     * @return Adjacent programs in form of [Single].
     */
    fun getAdjacentPrograms(program: Program): Single<AdjacentItems<Program>> {
        // Delegates directly; either side of the result may be null when no adjacent program
        // exists.
        return channelEpgRepository.getAdjacentPrograms(program)
    }
}
