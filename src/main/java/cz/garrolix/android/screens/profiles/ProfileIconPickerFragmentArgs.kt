/*
 * Carries an optional ProfileAvatar between navigation destinations by converting it to and from a
 * Bundle or a SavedStateHandle under the single key "selectedAvatar". When writing, the code
 * checks ProfileAvatar's class at runtime and stores the value as a Parcelable or a Serializable.
 * If the class is neither, nothing is stored, so reading it back gives null. When reading, the
 * class must be one of the two types or the read throws, and a missing key gives null.
 */
package cz.garrolix.android.screens.profiles

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.entities.profile.ProfileAvatar
import java.io.Serializable

data class ProfileIconPickerFragmentArgs(
  val selectedAvatar: ProfileAvatar? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is always stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
      result.putParcelable("selectedAvatar", this.selectedAvatar as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
      result.putSerializable("selectedAvatar", this.selectedAvatar as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
      result.set("selectedAvatar", this.selectedAvatar as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
      result.set("selectedAvatar", this.selectedAvatar as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileIconPickerFragmentArgs {
      // Setting the class loader lets the bundle find ProfileAvatar's class when it unmarshals a
      // parcelled value.
      bundle.classLoader = ProfileIconPickerFragmentArgs::class.java.classLoader
      val __selectedAvatar : ProfileAvatar?
      if (bundle.containsKey("selectedAvatar")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileAvatar::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
          __selectedAvatar = bundle.get("selectedAvatar") as ProfileAvatar?
        } else {
          throw UnsupportedOperationException(ProfileAvatar::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedAvatar = null
      }
      return ProfileIconPickerFragmentArgs(__selectedAvatar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileIconPickerFragmentArgs {
      val __selectedAvatar : ProfileAvatar?
      if (savedStateHandle.contains("selectedAvatar")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileAvatar::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileAvatar::class.java)) {
          __selectedAvatar = savedStateHandle.get<ProfileAvatar?>("selectedAvatar")
        } else {
          throw UnsupportedOperationException(ProfileAvatar::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __selectedAvatar = null
      }
      return ProfileIconPickerFragmentArgs(__selectedAvatar)
    }
  }
}
