/*
 * Builds the navigation action that leads from the forgotten-PIN screen to the PIN info screen and
 * packs its two arguments into a Bundle. The constructor is private and the action class is
 * private too, so the companion factory is the only way callers get an instance, typed as plain
 * NavDirections. The Bundle is rebuilt each time arguments is read, under the same keys that
 * ForgottenPinInfoFragmentArgs.fromBundle expects.
 */
package cz.garrolix.android.screens.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cz.garrolix.android.R
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.entities.profile.ForgottenPinResponse
import java.io.Serializable

class ForgottenPinFragmentDirections private constructor() {
    private data class ActionForgottenPinFragmentToForgottenPinInfoFragment(
        val forgottenPinResponse: ForgottenPinResponse?,
        val selectedForgottenPinMethod: ForgottenPinMethod
    ) : NavDirections {
        /**
         * Must match an action id in the navigation graph, or navigating with these directions
         * fails at runtime.
         */
        override val actionId: Int = R.id.action_forgottenPinFragment_to_forgottenPinInfoFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tested first, so a type implementing both interfaces is stored as
            // Parcelable. The nullable cast keeps the key present even when the response is null,
            // which the reading side requires.
            if (Parcelable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
                result.putParcelable("forgottenPinResponse", this.forgottenPinResponse as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
                result.putSerializable("forgottenPinResponse", this.forgottenPinResponse as Serializable?)
            } else {
                // Only reached when the type implements neither interface, and it is thrown when
                // arguments is read, not when the action is built.
                throw UnsupportedOperationException(ForgottenPinResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The method is non-null, so the cast has no question mark. An enum type fails the
            // Parcelable test but passes the Serializable one, because Java enums are
            // Serializable.
            if (Parcelable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
                result.putParcelable("selectedForgottenPinMethod", this.selectedForgottenPinMethod as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
                result.putSerializable("selectedForgottenPinMethod",
                        this.selectedForgottenPinMethod as Serializable)
            } else {
                throw UnsupportedOperationException(ForgottenPinMethod::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionForgottenPinFragmentToForgottenPinInfoFragment(forgottenPinResponse:
                ForgottenPinResponse?, selectedForgottenPinMethod: ForgottenPinMethod): NavDirections =
                ActionForgottenPinFragmentToForgottenPinInfoFragment(forgottenPinResponse,
                selectedForgottenPinMethod)
    }
}
