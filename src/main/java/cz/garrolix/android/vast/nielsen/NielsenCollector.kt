/*
 * Declares the measurement calls the app makes. They cover the collector lifecycle, user
 * identifiers, the broadcast or client ad now playing, playback events, and player state such as
 * mute, volume, fullscreen and surface size.
 */
package cz.garrolix.android.vast.nielsen

import android.app.Activity
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.vast.model.VastContext
import cz.garrolix.android.vast.nielsen.utils.NielsenEventEnum

/**
 * Audience measurement of the played content and client ads.
 */
interface NielsenCollector {
    fun init(activity: Activity)
    fun release()
    fun onSessionStart()
    fun setUserData(userId: String?, deviceId: String?, profileId: String?, email: String?)
    /**
     * Two overloads with different roles: this one gives the VAST context, and the broadcast one
     * names the content itself. NielsenCollectorImpl reads the stored context only when the
     * broadcast overload builds metadata.
     */
    fun onMainContentChanged(context: VastContext?)
    fun onMainContentChanged(playable: BroadcastPlayable)
    fun onClientAdContentChanged(playable: AdPlayable)
    fun onSendEvent(event: NielsenEventEnum)
    fun onMute()
    fun onUnMute()
    fun onVolumeChanged(volumePercent: Int)
    fun onFullScreenActive()
    fun onFullScreenInactive()
    fun onPlayerSurfaceDimensionsChanged(width: Int, height: Int)
}
