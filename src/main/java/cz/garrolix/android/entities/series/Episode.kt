/*
 * Models a series episode as either a broadcast or a VOD entry. Episodes are equal when their
 * runtime class and id match, so a broadcast and a VOD episode never compare equal. A broadcast
 * episode computes its playable from its program, channel, record info and preferred source at
 * construction, and recomputes it after setRecorded, setNotRecorded or updateProgram. A VOD
 * episode gets one fixed VOD playable.
 */
package cz.garrolix.android.entities.series

import cz.garrolix.android.entities.extensions.isLive
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import cz.garrolix.android.entities.playbase.Record
import cz.garrolix.android.entities.pvr.RecordInfo
import cz.garrolix.android.entities.vod.VodEntry

/**
 * Single episode of a series
 */
sealed class Episode {
    /**
     * Unique identifier of this episode, either MDB title ID for broadcast episode,
     * or VOD entry ID for Vod episode
     */
    abstract val id: Long?

    /**
     * Number of the episode or null if it has no number
     */
    abstract val number: Int?

    abstract val playable: Playable

    abstract val seriesId: Long

    /**
     * Two episodes of the same class with a null id are equal, and hashCode returns 0 for both,
     * which keeps the two methods consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Episode

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    enum class PreferredPlayable {
        TS,
        PVR
    }

    class Broadcast(
            private val playableFactory: PlayableFactory,
            val preferredPlayable: PreferredPlayable,
            private val channel: Channel,
            program: Program,
            override val seriesId: Long,
            recordInfo: RecordInfo?
    ) : Episode() {

        override var playable: BroadcastPlayable
            private set

        var program = program
            private set

        /**
         * Assigning this property directly does not rebuild playable; setRecorded and
         * setNotRecorded both update it and rebuild playable.
         */
        var recordInfo: RecordInfo? = recordInfo

        /**
         * This must stay below the program and recordInfo initializers, because generatePlayable
         * reads both and they would still be unset if the block came first.
         */
        init {
            playable = generatePlayable()
        }

        override val id: Long?
            get() = program.mdbTitleId

        /**
         * Zero or negative numbers become null, so 0 reads as null and 3 reads as 3.
         */
        override val number: Int?
            get() = program.episodeNumber?.let { it.takeIf { it > 0 }?.toInt() }

        private fun generatePlayable() : BroadcastPlayable {
            val tsPlayable = playableFactory.createTsPlayable(channel, program)
            val pvrPlayable = recordInfo?.let {
                playableFactory.createPvrPlayable(channel, Record(program, it))
            }
            // The live playable is kept only if it can be played and the program is airing at the
            // live playable's current time.
            val livePlayable = playableFactory.createLivePlayable(channel).let {
                if (it.canBePlayed && program.isLive(it.now)) it else null
            }

            // With TS preferred, the order is catch-up, then a playable recording, then live, then
            // an unplayable catch-up. With PVR preferred, any existing recording wins even if it
            // cannot be played; for example, a recording that exists but has canBePlayed false is
            // still chosen over a playable catch-up.
            return when (preferredPlayable) {
                PreferredPlayable.TS -> when {
                    tsPlayable.canBePlayed -> tsPlayable
                    pvrPlayable?.canBePlayed == true -> pvrPlayable
                    else -> livePlayable ?: tsPlayable
                }

                PreferredPlayable.PVR -> when {
                    pvrPlayable != null -> pvrPlayable
                    tsPlayable.canBePlayed -> tsPlayable
                    else -> livePlayable ?: tsPlayable
                }
            }
        }

        fun isProlongable() : Boolean {
            return recordInfo?.isProlongable ?: false
        }

        /**
         * This changes the Program instance itself, so anyone else holding that same object sees
         * the new record ID and availability.
         */
        fun setRecorded(record: RecordInfo) {
            recordInfo = record
            program.recordId = record.id
            program.availability = Program.Availability.PVR
            playable = generatePlayable()
        }

        fun setNotRecorded() {
            recordInfo = null
            program.recordId = null
            program.availability = Program.Availability.TS
            playable = generatePlayable()
        }

        /**
         * The existing recordInfo is kept and combined with the new program when the playable is
         * rebuilt.
         */
        fun updateProgram(program: Program) {
            this.program = program
            playable = generatePlayable()
        }

        fun isRecorded() : Boolean{
            return recordInfo != null
        }
    }


    class Vod(
            playableFactory: PlayableFactory,
            vodEntry: VodEntry,
            override val number: Int?,
            override val seriesId: Long,
    ) : Episode() {

        /**
         * This is created once, and the episode id is read from this playable's VOD entry.
         */
        override val playable = playableFactory.createVodPlayable(vodEntry)

        override val id: Long?
            get() = playable.vodEntry.id

    }



}
