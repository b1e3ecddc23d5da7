/*
 * Row items for the profiles list: either a profile with its edit-mode flag, or the single
 * add-profile entry.
 */
package cz.garrolix.android.screens.profiles.adapter

import cz.garrolix.android.entities.profile.Profile

sealed class ProfileWrapper {
    data class ProfileItem(val isActiveEditMode: Boolean, val data: Profile) : ProfileWrapper()
    object AddProfileItem : ProfileWrapper()
}
