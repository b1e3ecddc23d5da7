/*
 * Keeps at most one MuteChangedObserver per singleton instance, creating and registering it on the
 * first register and dropping it on unregister.
 */
package cz.garrolix.android.vast.mute

import android.app.Activity
import android.media.AudioManager

import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.nielsen.NielsenCollector

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VastMuteChangedManager @Inject internal constructor(
        private val vastManager: VastManager,
        private val nielsenCollector: NielsenCollector,
        private val audioManager: AudioManager
) {

    private var observer: MuteChangedObserver? = null

    fun register(activity: Activity) {
        // A second register while an observer exists is ignored, even for another activity.
        if (observer == null) {
            observer = MuteChangedObserver(audioManager, vastManager, nielsenCollector).apply {
                register(activity)
            }
        }
    }

    fun unregister(activity: Activity) {
        observer?.unregister(activity)
        // Cleared so the next register builds a new observer that reads the mute state afresh.
        observer = null
    }

}
