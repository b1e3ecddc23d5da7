/*
 * Builds the navigation action from the profile screen to the profile-creation screen, carrying a
 * PIN-set flag and an optional profile to edit. Callers must use the companion factory because the
 * constructor and action class are private; a fresh Bundle is built on each read of arguments.
 */
package cz.garrolix.android.screens.profiles

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrolix.android.R
import cz.garrolix.android.entities.profile.Profile
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
  private data class ActionProfileFragmentToProfileCreateFragment(
    val isUserPinSet: Boolean,
    val editProfile: Profile? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_profileFragment_to_profileCreateFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a profile implementing both is stored as
        // Parcelable. If it implements neither, no editProfile key is written. A null profile is
        // still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
          result.putParcelable("editProfile", this.editProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
          result.putSerializable("editProfile", this.editProfile as Serializable?)
        }
        result.putBoolean("isUserPinSet", this.isUserPinSet)
        return result
      }
  }

  companion object {
    public fun actionProfileFragmentToProfileCreateFragment(isUserPinSet: Boolean,
        editProfile: Profile? = null): NavDirections =
        ActionProfileFragmentToProfileCreateFragment(isUserPinSet, editProfile)
  }
}
