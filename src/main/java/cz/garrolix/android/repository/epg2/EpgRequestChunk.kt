package cz.garrolix.android.repository.epg2

import org.joda.time.DateTime

/**
 * Helper class for epg data request.
 */
data class EpgRequestChunk(val channelIndexFrom: Int,
                           var channelIndexTo: Int,
                           var from: DateTime,
                           var to: DateTime
)
