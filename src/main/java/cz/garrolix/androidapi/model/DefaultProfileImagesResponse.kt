/*
 * Holds profile avatars keyed by string, which Moshi decodes from the images key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.profile.ProfileAvatar

@JsonClass(generateAdapter = true)
class DefaultProfileImagesResponse(
    val images: Map<String, ProfileAvatar>
)
