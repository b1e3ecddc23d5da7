/*
 * Reports the music stream volume as a whole percentage to NielsenCollector. startObserving
 * registers a receiver for the system volume-changed broadcast on the application context and
 * sends the current level at once. Every later broadcast sends the level again. stopObserving
 * unregisters that same receiver, so it must follow a startObserving call.
 */
package cz.garrolix.android.vast.volume

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import cz.garrolix.android.vast.nielsen.NielsenCollector
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class VolumeChangedObserver @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val nielsenCollector: NielsenCollector,
    private val audioManager: AudioManager
) {
    private val volumeReceiver = VolumeChangeReceiver()

    fun startObserving() {
        val intentFilter = IntentFilter().apply {
            addAction("android.media.VOLUME_CHANGED_ACTION")
        }

        appContext.registerReceiver(volumeReceiver, intentFilter)

        // A broadcast only arrives on a change, so the starting level is sent here.
        volumeReceiver.onValueChanged()
    }

    fun stopObserving() {
        appContext.unregisterReceiver(volumeReceiver)
    }

    inner class VolumeChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Other actions reaching the receiver are ignored.
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                onValueChanged()
            }
        }

        internal fun onValueChanged() {
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Integer division truncates: level 7 of 15 gives 700 / 15 = 46.
            val volumePercent = volume * 100 / max
            nielsenCollector.onVolumeChanged(volumePercent)
        }
    }
}
