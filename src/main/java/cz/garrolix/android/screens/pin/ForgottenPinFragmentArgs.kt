/*
 * Holds the one required navigation argument, a string array of forgotten-PIN methods, and
 * converts it to and from a Bundle or a SavedStateHandle. Every path uses the same key
 * "forgottenPinMethods", so toBundle output can be read back by fromBundle, and toSavedStateHandle
 * output by fromSavedStateHandle. Both readers throw IllegalArgumentException instead of returning
 * an instance, so any instance they build holds a non-null array.
 */
package cz.garrolix.android.screens.pin

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgottenPinFragmentArgs(
    val forgottenPinMethods: Array<String>
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("forgottenPinMethods", this.forgottenPinMethods)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["forgottenPinMethods"] = this.forgottenPinMethods
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgottenPinFragmentArgs {
            bundle.classLoader = ForgottenPinFragmentArgs::class.java.classLoader
            val __forgottenPinMethods : Array<String>?
            if (bundle.containsKey("forgottenPinMethods")) {
                __forgottenPinMethods = bundle.getStringArray("forgottenPinMethods")
                if (__forgottenPinMethods == null) {
                    throw IllegalArgumentException("Argument \"forgottenPinMethods\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forgottenPinMethods\" is missing and does not have an android:defaultValue")
            }
            return ForgottenPinFragmentArgs(__forgottenPinMethods)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgottenPinFragmentArgs {
            val __forgottenPinMethods : Array<String>?
            if (savedStateHandle.contains("forgottenPinMethods")) {
                // The value is read with the type of the declared variable; only null is rejected
                // here, not a value of another type.
                __forgottenPinMethods = savedStateHandle["forgottenPinMethods"]
                if (__forgottenPinMethods == null) {
                    throw IllegalArgumentException("Argument \"forgottenPinMethods\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forgottenPinMethods\" is missing and does not have an android:defaultValue")
            }
            return ForgottenPinFragmentArgs(__forgottenPinMethods)
        }
    }
}
