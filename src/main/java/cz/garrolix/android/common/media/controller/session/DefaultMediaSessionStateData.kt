/*
 * Session state with no playback, no position and IDLE player state.
 */
package cz.garrolix.android.common.media.controller.session

import cz.garrolix.android.common.media.controller.PlayerState

class DefaultMediaSessionStateData : MediaSessionStateData(null, null, PlayerState.IDLE)
