/*
 * A VodPlayable for a trailer, which is always playable whatever the entry's access.
 */
package cz.garrolix.android.entities.playable

import cz.garrolix.android.common.time.TimeInfo

class VodTrailerPlayable(
    override val playableData: VodTrailerPlayableData,
    timeInfo: TimeInfo
) : VodPlayable(playableData, timeInfo) {

    /**
     * Beyond the parent's entry check, the entry ids must match; hashCode uses that id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VodTrailerPlayable

        if (vodEntry.id != other.vodEntry.id) return false

        return true
    }

    override fun hashCode(): Int = vodEntry.id.hashCode()

    public override fun clone(): VodTrailerPlayable = withClonedData(VodTrailerPlayable(VodTrailerPlayableData(playableData.vodEntry, playableData.vodEvent), timeInfo))

    /**
     * The inherited pause, resume and seek flags read this value, so they are true as well.
     */
    override val canBePlayed: Boolean get() = true
}
