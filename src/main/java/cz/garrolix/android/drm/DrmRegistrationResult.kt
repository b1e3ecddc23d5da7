/*
 * Outcome of a DRM registration: either the registration data or the thrown failure.
 */
package cz.garrolix.android.drm

import cz.garrolix.android.entities.drm.DrmRegistration

sealed class DrmRegistrationResult {
    data class Success(val drmRegistration: DrmRegistration) : DrmRegistrationResult()
    data class Error(val throwable: Throwable) : DrmRegistrationResult()
}
