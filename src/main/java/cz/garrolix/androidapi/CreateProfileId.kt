/*
 * Extracts the Long profile field from a ProfileIdResponse and drops everything else.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.ProfileIdResponse

internal object CreateProfileId : Function1<ProfileIdResponse, Long> {
    override fun invoke(it: ProfileIdResponse) = it.profile
}
