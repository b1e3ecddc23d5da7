package cz.garrolix.android.drm

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * The same instance should be now used for any drm registration info in the application
 */
@Singleton
class DrmInfo @Inject constructor() : Any() {

    /**
     * Null until a registration attempt finishes; one shared instance holds the latest result.
     */
    var drmRegistrationResult: DrmRegistrationResult? = null
    set(value) {
        // Every assignment is logged, including resets to null.
        Timber.d("setting DrmRegistrationResult to $value")
        field = value
    }

    override fun toString() = drmRegistrationResult.toString()

}
