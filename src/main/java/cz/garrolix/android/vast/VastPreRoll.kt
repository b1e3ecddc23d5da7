/*
 * Tracks whether a pre-roll ad may be shown for the current playable. update() stores each changed
 * playable and resets the played flag, and canBePlayed() combines that with the enabled flag and
 * the free-seek state. setAsPlayed() or applyIgnoreMode() mark the pre-roll as done. As a
 * singleton, this state persists across playables until reset().
 */
package cz.garrolix.android.vast

import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.LivePlayable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.TsPlayable
import cz.garrolix.android.vast.model.IgnoreMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VastPreRoll @Inject constructor(
    private val freeSeek: VastFreeSeek
) {
    private var enabled: Boolean = false
    private var lastPlayable: BroadcastPlayable? = null
    /**
     * Set true after a pre-roll plays, or preset on reactivation when a live stream moves to TS or
     * PVR of the same event.
     */
    private var preRollPlayed = false

    fun update(playable: BroadcastPlayable) {
        // Computed before reactivate() replaces lastPlayable, because it compares the old playable
        // with the new one; when neither branch below matches, the state is kept as is.
        val shouldDisablePreRollDuringReactivation =
            shouldDisablePreRollDuringReactivation(lastPlayable, playable)

        // Reactivate when either the program or the playable itself has changed
        when {
            lastPlayable != null && playable.program != lastPlayable?.program -> {
                reactivate(playable, shouldDisablePreRollDuringReactivation)
            }
            playable != lastPlayable -> {
                reactivate(playable, shouldDisablePreRollDuringReactivation)
            }
        }
    }

    fun canBePlayed(): Boolean {
        return enabled
                && lastPlayable != null
                && !preRollPlayed
                && !freeSeek.isActive
    }

    /**
     * A null mode, or a mode that does not match the kind of the current playable, leaves the
     * played flag untouched.
     */
    fun applyIgnoreMode(ignoreMode: IgnoreMode?) {
        when {
            ignoreMode == IgnoreMode.LIVE && lastPlayable is LivePlayable ->
                setAsPlayed()

            ignoreMode == IgnoreMode.NON_LIVE && lastPlayable !is LivePlayable ->
                setAsPlayed()
        }
    }

    private fun shouldDisablePreRollDuringReactivation(
        lastPlayable: BroadcastPlayable?,
        currentPlayable: BroadcastPlayable
    ): Boolean {
        return when {
            // previous playable has to be a live stream
            lastPlayable !is LivePlayable -> return false

            // current playable has to be either TS or PVR
            currentPlayable !is TsPlayable && currentPlayable !is PvrPlayable -> return false

            // both have to belong to the same event
            lastPlayable.program?.eventId != currentPlayable.program?.eventId -> false

            else -> true
        }
    }

    private fun reactivate(
        playable: BroadcastPlayable,
        preRollPlayedLocal: Boolean = false
    ) {
        this.lastPlayable = playable
        preRollPlayed = preRollPlayedLocal
    }

    /**
     * enabled is left as it was, so the next update() call can make a pre-roll playable again.
     */
    fun reset() {
        lastPlayable = null
        preRollPlayed = false
    }

    fun setAsEnabled() {
        enabled = true
    }

    fun setAsPlayed() {
        preRollPlayed = true
    }

    fun wasPreRollPlayed(): Boolean {
        return preRollPlayed
    }
}
