/*
 * Immutable snapshot of playback, position and player state that the session reads to build its
 * PlaybackState; playback and position may be null.
 */
package cz.garrolix.android.common.media.controller.session

import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.common.media.model.Playback

open class MediaSessionStateData(
    private val playback: Playback?,
    private val currentPosition: Long?,
    private val playerState: PlayerState
) {
    fun getPlayback() = playback
    fun getCurrentPosition() = currentPosition
    fun getPlayerState() = playerState
}
