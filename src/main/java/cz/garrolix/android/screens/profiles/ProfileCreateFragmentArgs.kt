/*
 * Carries the create-profile screen's arguments: a required isUserPinSet flag and an optional
 * profile to edit. toBundle and toSavedStateHandle write them under the keys "editProfile" and
 * "isUserPinSet", and fromBundle and fromSavedStateHandle read them back under the same keys, so
 * any key change must be made on both sides. Reflection decides whether the profile is stored as
 * Parcelable or Serializable.
 */
package cz.garrolix.android.screens.profiles

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import cz.garrolix.android.entities.profile.Profile

import java.io.Serializable

data class ProfileCreateFragmentArgs constructor(
    val isUserPinSet: Boolean,
    val editProfile: Profile? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when Profile implements both. If it implements neither, nothing is
        // written under "editProfile", and reading it back gives null because the key is absent.
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putParcelable("editProfile", this.editProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.putSerializable("editProfile", this.editProfile as Serializable?)
        }
        result.putBoolean("isUserPinSet", this.isUserPinSet)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Profile::class.java)) {
            result.set("editProfile", this.editProfile as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Profile::class.java)) {
            result.set("editProfile", this.editProfile as Serializable?)
        }
        result.set("isUserPinSet", this.isUserPinSet)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileCreateFragmentArgs {
            // The bundle is given this class's loader so a Parcelable Profile can be rebuilt when
            // it is read.
            bundle.classLoader = ProfileCreateFragmentArgs::class.java.classLoader
            val editProfile: Profile?
            if (bundle.containsKey("editProfile")) {
                if (Parcelable::class.java.isAssignableFrom(Profile::class.java) || Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    // A key stored with a null value yields a null editProfile here, the same as a
                    // missing key.
                    editProfile = bundle["editProfile"] as Profile?
                } else {
                    throw UnsupportedOperationException("${Profile::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                editProfile = null
            }

            // A missing flag throws. When the key is present but holds null, Bundle.getBoolean
            // returns false instead of failing.
            if (!bundle.containsKey("isUserPinSet")) {
                throw IllegalArgumentException("Required argument \"isUserPinSet\" is missing and does not have an android:defaultValue")
            } else {
                return ProfileCreateFragmentArgs(isUserPinSet = bundle.getBoolean("isUserPinSet"), editProfile = editProfile)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileCreateFragmentArgs {
            val editProfile: Profile?
            if (savedStateHandle.contains("editProfile")) {
                editProfile = if (Parcelable::class.java.isAssignableFrom(Profile::class.java) || Serializable::class.java.isAssignableFrom(Profile::class.java)) {
                    savedStateHandle["editProfile"] as Profile?
                } else {
                    throw UnsupportedOperationException("${Profile::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                editProfile = null
            }

            return if (!savedStateHandle.contains("isUserPinSet")) {
                throw IllegalArgumentException("Required argument \"isUserPinSet\" is missing and does not have an android:defaultValue")
            } else {
                // Unlike the Bundle path, a key that is present but holds null throws here rather
                // than falling back to false.
                val isUserPinSet = savedStateHandle.get<Boolean>("isUserPinSet")
                        ?: throw IllegalArgumentException("Argument \"isUserPinSet\" of type boolean does not support null values")
                ProfileCreateFragmentArgs(isUserPinSet = isUserPinSet, editProfile = editProfile)
            }
        }
    }
}
