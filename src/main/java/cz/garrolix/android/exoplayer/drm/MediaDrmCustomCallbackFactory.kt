/*
 * Lets Dagger create MediaDrmCustomCallback instances with a license URL supplied at runtime.
 */
package cz.garrolix.android.exoplayer.drm

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MediaDrmCustomCallbackFactory {
	fun create(licenseUrl: String): MediaDrmCustomCallback
}
