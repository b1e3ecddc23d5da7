/*
 * Unwraps a StreamQualitiesResponse into its qualities, a list of StreamQuality values.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.StreamQuality
import cz.garrolix.androidapi.model.StreamQualitiesResponse

internal object GetStreamQualitiesQualities : Function1<StreamQualitiesResponse, List<StreamQuality>> {
    override fun invoke(it: StreamQualitiesResponse) = it.qualities
}
