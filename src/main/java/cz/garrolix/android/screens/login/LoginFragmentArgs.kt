/*
 * Navigation arguments for the login screen. Its single flag, isPrimary, defaults to true and is
 * stored under the key "isPrimary" in both a Bundle and a SavedStateHandle.
 */
package cz.garrolix.android.screens.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
        val isPrimary: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("isPrimary", this.isPrimary)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        handle.set("isPrimary", this.isPrimary)
        return handle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            // A missing key gives the default of true.
            val isPrimary = if (bundle.containsKey("isPrimary")) bundle.getBoolean("isPrimary") else true
            return LoginFragmentArgs(isPrimary)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            // A missing key gives true. A key that is present but holds null throws
            // IllegalArgumentException.
            val isPrimary: Boolean = if (savedStateHandle.contains("isPrimary")) {
                savedStateHandle.get<Boolean>("isPrimary")
                        ?: throw IllegalArgumentException("Argument \"isPrimary\" of type boolean does not support null values")
            } else {
                true
            }
            return LoginFragmentArgs(isPrimary)
        }
    }
}
