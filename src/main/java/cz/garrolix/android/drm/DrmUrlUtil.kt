/*
 * Fills a license URL template by evaluating it with a single parameter, the stream URL.
 */
package cz.garrolix.android.drm

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class DrmUrlUtil @Inject constructor(
    private val stringTemplateEvaluator: StringTemplateEvaluator
) {

    fun buildLicenseUrl(licenseUrlTemplate: String, streamUrl: String): String {

        // Only the streamURL key is supplied to the evaluator.
        val parameters = mapOf("streamURL" to streamUrl)
        return stringTemplateEvaluator.evaluate(licenseUrlTemplate, parameters).also {
            Timber.d("licenseUrl = $it")
        }
    }

}
