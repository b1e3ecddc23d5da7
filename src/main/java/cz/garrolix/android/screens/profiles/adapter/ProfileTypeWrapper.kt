/*
 * Pairs a ProfileType with whether its row is checked.
 */
package cz.garrolix.android.screens.profiles.adapter

import cz.garrolix.android.entities.profile.ProfileType

data class ProfileTypeWrapper (
    val isSelected: Boolean,
    val type: ProfileType
)
