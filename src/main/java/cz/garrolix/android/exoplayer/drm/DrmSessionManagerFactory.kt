/*
 * Builds a DRM session manager for one license URL: the assisted factory creates a callback bound
 * to that URL, and a DefaultDrmSessionManager with builder defaults wraps it.
 */
package cz.garrolix.android.exoplayer.drm

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager

import javax.inject.Inject

class DrmSessionManagerFactory @Inject constructor(
    private val mediaDrmCustomCallbackFactory: MediaDrmCustomCallbackFactory
) {

    fun createDrmSessionManager(licenseUrl: String): DrmSessionManager {
        val mediaDrmCallback = mediaDrmCustomCallbackFactory.create(licenseUrl)
        return DefaultDrmSessionManager.Builder().build(mediaDrmCallback)
    }
}
