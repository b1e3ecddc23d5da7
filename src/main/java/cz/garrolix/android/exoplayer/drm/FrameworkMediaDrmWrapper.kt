/*
 * Holds the result of trying to obtain a FrameworkMediaDrm: either the instance itself or the
 * UnsupportedDrmException that explains why it is unavailable.
 */
package cz.garrolix.android.exoplayer.drm

import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException

sealed class FrameworkMediaDrmWrapper {
	data class Success(val frameworkMediaDrm: FrameworkMediaDrm) : FrameworkMediaDrmWrapper()
	data class UnsupportedDrm(val unsupportedDrmException: UnsupportedDrmException) : FrameworkMediaDrmWrapper()
}
