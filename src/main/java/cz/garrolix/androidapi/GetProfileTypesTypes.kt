/*
 * Unwraps a UserProfileTypesResponse into its types, a list of ProfileType values.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.profile.ProfileType
import cz.garrolix.androidapi.model.UserProfileTypesResponse

internal object GetProfileTypesTypes : Function1<UserProfileTypesResponse, List<ProfileType>> {
    override fun invoke(it: UserProfileTypesResponse) = it.types
}
