/*
 * Implements every NielsenCollector call as doing nothing and returning Unit. Callers can
 * therefore make any call, in any order, without checks. This includes init after release, or
 * content changes before init.
 */
package cz.garrolix.android.vast.nielsen

import android.app.Activity
import cz.garrolix.android.entities.playable.AdPlayable
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.vast.model.VastContext
import cz.garrolix.android.vast.nielsen.utils.NielsenEventEnum
import javax.inject.Inject

/**
 * Collector used when the build has no Nielsen support: every call is ignored.
 */
class DummyNielsenCollectorImpl @Inject constructor() : NielsenCollector {
    /**
     * The activity is not kept, so nothing outlives it.
     */
    override fun init(activity: Activity) = Unit
    override fun release() = Unit
    override fun onSessionStart() = Unit
    override fun setUserData(userId: String?, deviceId: String?, profileId: String?, email: String?) = Unit
    /**
     * Both content overloads are ignored alike, so no context needs to be set before a broadcast.
     */
    override fun onMainContentChanged(context: VastContext?) = Unit
    override fun onMainContentChanged(playable: BroadcastPlayable) = Unit
    override fun onClientAdContentChanged(playable: AdPlayable) = Unit
    override fun onSendEvent(event: NielsenEventEnum) = Unit
    override fun onMute() = Unit
    override fun onUnMute() = Unit
    override fun onVolumeChanged(volumePercent: Int) = Unit
    override fun onFullScreenActive() = Unit
    override fun onFullScreenInactive() = Unit
    override fun onPlayerSurfaceDimensionsChanged(width: Int, height: Int) = Unit
}
