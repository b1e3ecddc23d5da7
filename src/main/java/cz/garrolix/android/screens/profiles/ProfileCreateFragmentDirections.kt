/*
 * Builds the navigation actions that leave the create-profile screen. One goes to the icon picker
 * and carries an optional selected avatar; the other goes to child-PIN setup with no arguments.
 * The constructor is private, so callers use only the companion factory functions.
 */
package cz.garrolix.android.screens.profiles

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cz.garrolix.android.R
import cz.garrolix.android.entities.profile.ProfileAvatar

import java.io.Serializable

class ProfileCreateFragmentDirections private constructor() {
    private data class ActionProfileCreateFragmentToProfileIconPickerFragment(val selectedAvatar: ProfileAvatar? = null) : NavDirections {
        /**
         * This id must match the action defined in the navigation graph, or navigating with it
         * fails.
         */
        override val actionId: Int = R.id.action_profileCreateFragment_to_profileIconPickerFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The avatar is stored under "selectedAvatar", and a null avatar is written as a
                // null value. If ProfileAvatar implements neither interface, the bundle is left
                // empty.
                if (Parcelable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
                    result.putParcelable("selectedAvatar", this.selectedAvatar as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
                    result.putSerializable("selectedAvatar", this.selectedAvatar as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionProfileCreateFragmentToProfileIconPickerFragment(selectedAvatar: ProfileAvatar? = null): NavDirections = ActionProfileCreateFragmentToProfileIconPickerFragment(selectedAvatar)

        fun actionProfileCreateFragmentToSetChildPinFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_profileCreateFragment_to_setChildPinFragment)
    }
}
