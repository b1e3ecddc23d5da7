/*
 * Sends DRM provisioning and license key requests through an HttpMediaDrmCallback built from the
 * assisted license URL and an injected HTTP data source factory. Both overrides delegate
 * unchanged, so any MediaDrmCallbackException from the HTTP layer reaches the caller.
 */
package cz.garrolix.android.exoplayer.drm

import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallbackException

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.util.UUID

class MediaDrmCustomCallback @AssistedInject constructor(
	httpDataSourceFactory: DefaultHttpDataSource.Factory,
	@Assisted licenseUrl: String
) : MediaDrmCallback {
	/**
	 * Passing true makes the given license URL override any URL carried inside the key request.
	 */
	val callback = HttpMediaDrmCallback(licenseUrl, true, httpDataSourceFactory)

	@Throws(MediaDrmCallbackException::class)
	override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
		return callback.executeProvisionRequest(uuid, request)
	}

	@Throws(MediaDrmCallbackException::class)
	override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
		return callback.executeKeyRequest(uuid, request)
	}
}
