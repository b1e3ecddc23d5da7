/*
 * Carries the optional OAuth credentials into the OAuth screen through either a Bundle or a
 * SavedStateHandle, always under the key "credentials". toBundle and toSavedStateHandle write the
 * value, and the companion's fromBundle and fromSavedStateHandle read it back. Every branch tests
 * the OAuthCredentials type itself, not the value. As a result, the path taken is the same on
 * every call, and null credentials are stored as a null entry rather than left out.
 */
package cz.garrolix.android.screens.login

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.auth.OAuthCredentials
import java.io.Serializable

data class OAuthFragmentArgs(val credentials: OAuthCredentials? = null) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces goes through
        // putParcelable. A type that implements neither writes nothing and leaves the Bundle
        // empty.
        if (Parcelable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
            result.putParcelable("credentials", this.credentials as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
            result.putSerializable("credentials", this.credentials as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
            result.set("credentials", this.credentials as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
            result.set("credentials", this.credentials as Serializable?)
        }
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OAuthFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild OAuthCredentials
            // objects.
            bundle.classLoader = OAuthFragmentArgs::class.java.classLoader
            val __credentials : OAuthCredentials?
            if (bundle.containsKey("credentials")) {
                if (Parcelable::class.java.isAssignableFrom(OAuthCredentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
                    // bundle.get is the deprecated untyped getter, hence the suppression. The cast
                    // throws ClassCastException if a non-null value of another type sits under the
                    // key.
                    __credentials = bundle.get("credentials") as OAuthCredentials?
                } else {
                    throw UnsupportedOperationException(OAuthCredentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __credentials = null
            }
            return OAuthFragmentArgs(__credentials)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle):
                OAuthFragmentArgs {
            val __credentials : OAuthCredentials?
            if (savedStateHandle.contains("credentials")) {
                if (Parcelable::class.java.isAssignableFrom(OAuthCredentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
                    __credentials = savedStateHandle.get<OAuthCredentials?>("credentials")
                } else {
                    throw UnsupportedOperationException(OAuthCredentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __credentials = null
            }
            return OAuthFragmentArgs(__credentials)
        }
    }
}
