/*
 * Requests and abandons audio focus for media playback through AudioManager. On API 26 and later
 * it uses a lazily built AudioFocusRequest, and on older versions it uses the stream-based calls.
 * Both paths register the same change listener, which forwards permanent or transient focus loss
 * to mediaComponentListener while holding focusLock. Each request result is reduced to a boolean
 * by handleAudioFocusResponse, and releaseAudioFocus abandons whatever request was built earlier.
 */
package cz.garrolix.android.common.media.controller

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AudioFocusManager @Inject constructor(
    private val audioManager: AudioManager,
) {
    interface MediaComponentListener {
        fun onLoseAudioFocus()
    }

    /**
     * Guards the loss callback and the response handling, but assigning mediaComponentListener
     * does not take this lock.
     */
    private val focusLock = Any()

    var mediaComponentListener: MediaComponentListener? = null

    // Only an explicit failure counts as denied; a missing or delayed response is treated as granted.
    private fun handleAudioFocusResponse(permission: Int?): Boolean {
        val result = permission != AudioManager.AUDIOFOCUS_REQUEST_FAILED
        Timber.d("#AudioFocus permission granted? $result")
        return result
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private class FocusRequestHolder(audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener) {
        /**
         * Asks for permanent gain for media or movie content; delayed gain is refused, so the
         * returned result is final.
         */
        val focusRequest: AudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
            setAudioAttributes(
                AudioAttributes.Builder().run {
                    setUsage(AudioAttributes.USAGE_MEDIA)
                    setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    build()
                })
            setAcceptsDelayedFocusGain(false)
            setOnAudioFocusChangeListener(audioFocusChangeListener)
            build()
        }
    }

    /**
     * Created on the first request on API 26 and later and kept afterwards, so abandoning passes
     * the same AudioFocusRequest instance that was requested.
     */
    private var focusRequestHolder: FocusRequestHolder? = null

    /**
     * Any other change, such as AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK or a gain, matches no branch
     * and is ignored.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                synchronized(focusLock) {
                    Timber.d("#AudioFocus onFocusLose")
                    mediaComponentListener?.onLoseAudioFocus()
                }
            }
        }
    }

    fun requestAudioFocus(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequestHolder == null) {
                focusRequestHolder = FocusRequestHolder(audioFocusChangeListener)
            }
            val focusRequest = focusRequestHolder?.focusRequest ?: return true
            val permission = audioManager.requestAudioFocus(focusRequest)
            synchronized(focusLock) {
                handleAudioFocusResponse(permission)
            }
        } else {
            handleAudioFocusResponse(audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN))
        }
    }

    fun releaseAudioFocus() {
        Timber.d("#AudioFocus release")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If focus was never requested on this path, the holder is still null and nothing is
            // abandoned.
            val focusRequest = focusRequestHolder?.focusRequest
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest)
            }
        } else {
            audioManager.abandonAudioFocus(audioFocusChangeListener)
        }
    }
}
