/*
 * Reads the shared registration result from DrmInfo and, only when it is a success carrying a
 * license URL template, passes that template with the stream URL to DrmUrlUtil for filling in.
 */
package cz.garrolix.android.drm

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ChromecastLicenseUrlBuilder @Inject constructor(
    private val drmUrlUtil: DrmUrlUtil,
    private val drmInfo: DrmInfo) {

    fun createLicenseUrl(streamUrl: String): String? {

        val drmRegistrationResult = drmInfo.drmRegistrationResult
        val licenseUrlTemplate: String? = when (drmRegistrationResult) {
            is DrmRegistrationResult.Success -> drmRegistrationResult.drmRegistration.info.licenseUrl
            is DrmRegistrationResult.Error -> null
            null -> null
        }

        Timber.d("#LIC URL template? ${licenseUrlTemplate}")
        Timber.d("#LIC is success?" + (drmRegistrationResult is DrmRegistrationResult.Success))

        // An error, an unset result or a null template all return null, so callers must cope with
        // no license URL.
        return if (licenseUrlTemplate == null) {
            null
        } else {
            Timber.d("#LIC -- building")
            drmUrlUtil.buildLicenseUrl(licenseUrlTemplate, streamUrl)
        }
    }

}
