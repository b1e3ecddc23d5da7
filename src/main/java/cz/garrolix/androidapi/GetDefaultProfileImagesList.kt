/*
 * Returns the ProfileAvatar values of the response's images map as a list, dropping the keys and
 * keeping the map's iteration order.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.profile.ProfileAvatar
import cz.garrolix.androidapi.model.DefaultProfileImagesResponse

internal object GetDefaultProfileImagesList : Function1<DefaultProfileImagesResponse, List<ProfileAvatar>> {
    override fun invoke(it: DefaultProfileImagesResponse) = it.images.values.toList()
}
