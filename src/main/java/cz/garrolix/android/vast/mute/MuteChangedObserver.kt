/*
 * Watches every system setting and turns changes in music stream volume into mute and unmute
 * callbacks to NielsenCollector and then VastManager. The last seen state lives in wasMuted, so
 * settings changes that leave mute unchanged fire nothing. register reports the current state
 * once.
 */
package cz.garrolix.android.vast.mute

import android.app.Activity
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.provider.Settings

import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.nielsen.NielsenCollector

/**
 * Handler() binds to the constructing thread's Looper, so onChange arrives on that thread.
 */
internal class MuteChangedObserver(
        private val audioManager: AudioManager,
        private val vastManager: VastManager,
        private val nielsenCollector: NielsenCollector
) : ContentObserver(Handler()) {

    /**
     * Read at construction, before register runs.
     */
    private var wasMuted = isMuted()

    private fun isMuted(): Boolean {
        // Zero volume counts as muted; any positive level is unmuted.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        onValueChanged()
    }

    fun register(activity: Activity) {
        activity.contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, this)
        onValueChanged(init = true)
    }

    fun unregister(activity: Activity) {
        activity.contentResolver.unregisterContentObserver(this)
    }

    private fun onValueChanged(init: Boolean = false) {
        val muted = isMuted()
        // init forces a report even when nothing changed, for example when the stream is already
        // muted at registration.
        if (init || wasMuted != muted) {
            wasMuted = muted
            if (muted) {
                nielsenCollector.onMute()
                vastManager.onMute()
            } else {
                nielsenCollector.onUnMute()
                vastManager.onUnMute()
            }
        }
    }

}
