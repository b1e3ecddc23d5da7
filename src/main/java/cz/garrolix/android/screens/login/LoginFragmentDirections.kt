/*
 * Builds the navigation actions that leave the login screen. Each companion function wraps its
 * argument in a private NavDirections holder: the holder's actionId names the route, and its
 * arguments getter packs the value into a Bundle under a fixed key. The constructor is private, so
 * callers use only the companion functions. Those functions return the interface type, which keeps
 * the holders hidden. Because the holders are data classes, two directions with equal arguments
 * compare equal.
 */
package cz.garrolix.android.screens.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrolix.android.R
import cz.garrolix.android.auth.OAuthCredentials
import java.io.Serializable

class LoginFragmentDirections private constructor() {
    private data class ActionLoginFragmentToLoginFragmentSecondaryScreen(val isPrimary: Boolean = true) :
            NavDirections {
        override val actionId = R.id.action_loginFragment_to_loginFragment_secondaryScreen

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes to a returned Bundle are not
                // kept.
                val result = Bundle()
                result.putBoolean("isPrimary", this.isPrimary)
                return result
            }
    }

    private data class ActionLoginFragmentToOAuthFragment(val credentials: OAuthCredentials? = null) :
            NavDirections {
        override val actionId = R.id.action_loginFragment_to_OAuthFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the OAuthCredentials type, not the value, so null credentials
                // are still written as a null entry under "credentials". If the type is neither
                // Parcelable nor Serializable, the Bundle stays empty and
                // OAuthFragmentArgs.fromBundle reads null.
                if (Parcelable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
                    result.putParcelable("credentials", this.credentials as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OAuthCredentials::class.java)) {
                    result.putSerializable("credentials", this.credentials as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionLoginFragmentToLoginFragmentSecondaryScreen(isPrimary: Boolean = true):
                NavDirections = ActionLoginFragmentToLoginFragmentSecondaryScreen(isPrimary)

        fun actionLoginFragmentToOAuthFragment(credentials: OAuthCredentials? = null):
                NavDirections = ActionLoginFragmentToOAuthFragment(credentials)
    }
}
