package cz.garrolix.android.entities.epg

import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime
import java.util.TreeSet

/**
 * Represents one EPG segment i.e. range of time and range of channels included in response.
 */
class EpgSegment(val range: EpgRange, val programMap: Map<String, TreeSet<Program>>) {

    val startTime: DateTime
        get() = range.start

    val endTime: DateTime
        get() = range.end

    /**
     * For specified broadcastTime and channel returns program.
     * @param broadcastTime
     * @param channel
     *
     * @return epg program from given channel and given broadcast
     */
    fun getCurrentProgramOnChannel(channel: Channel, broadcastTime: DateTime): Program? {
        programMap[channel.id]?.let {
            val nowIpProgram = IpProgram().apply { startTime = broadcastTime }
            // floor finds the latest program starting at or before broadcastTime, using the
            // TreeSet's Program ordering; a probe with only startTime set relies on that ordering
            // comparing start times. A program that has already ended gives null.
            return it.floor(nowIpProgram).takeIf { it.isLive(broadcastTime) }
        }
        return null
    }

    fun getProgramsOnChannel(channel: Channel?) : TreeSet<Program> {
        return channel?.id?.let {
            // Unknown or null channels get a fresh empty set, so adding to the result never
            // changes programMap.
            return programMap[it] ?: TreeSet<Program>()
        } ?: TreeSet<Program>()
    }

    companion object {
        fun convertToSortedMap(channelToPrograms: Map<String, List<Program>>) : Map<String, TreeSet<Program>> {
            return LinkedHashMap<String, TreeSet<Program>>().apply {
                for ((key, value) in channelToPrograms) {
                    // A null list for a channel still gets an empty set, so every key in the input
                    // map is kept.
                    put(key, value?.let { TreeSet(value) } ?: TreeSet<Program>())
                }
            }
        }
    }
}
