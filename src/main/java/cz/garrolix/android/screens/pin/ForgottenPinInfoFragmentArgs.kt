/*
 * Holds the PIN info screen's two arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "forgottenPinResponse" and "selectedForgottenPinMethod". Writers
 * and readers must agree on these keys, and ForgottenPinFragmentDirections writes the same ones.
 * On reading, both keys must be present: the response may hold null, but a null method is rejected
 * with IllegalArgumentException. Each conversion first checks at runtime whether the value's type
 * is Parcelable or Serializable, and throws UnsupportedOperationException if it is neither.
 */
package cz.garrolix.android.screens.pin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.entities.profile.ForgottenPinResponse
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * As a data class it gets equals and copy, so two argument sets with equal fields compare equal.
 */
data class ForgottenPinInfoFragmentArgs(
    val forgottenPinResponse: ForgottenPinResponse?,
    val selectedForgottenPinMethod: ForgottenPinMethod,
) : NavArgs {
    /**
     * Mirrors the directions' Bundle layout, so fromBundle(toBundle()) gives back an equal object,
     * provided the method is non-null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
            result.putParcelable("forgottenPinResponse", this.forgottenPinResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
            result.putSerializable("forgottenPinResponse", this.forgottenPinResponse as
                    Serializable?)
        } else {
            throw UnsupportedOperationException(ForgottenPinResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
            result.putParcelable("selectedForgottenPinMethod", this.selectedForgottenPinMethod as
                    Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
            result.putSerializable("selectedForgottenPinMethod", this.selectedForgottenPinMethod as
                    Serializable)
        } else {
            throw UnsupportedOperationException(ForgottenPinMethod::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * A null response is stored as a null value under its key, so contains still returns true and
     * fromSavedStateHandle accepts it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
            result.set("forgottenPinResponse", this.forgottenPinResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
            result.set("forgottenPinResponse", this.forgottenPinResponse as Serializable?)
        } else {
            throw UnsupportedOperationException(ForgottenPinResponse::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
            result.set("selectedForgottenPinMethod", this.selectedForgottenPinMethod as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
            result.set("selectedForgottenPinMethod", this.selectedForgottenPinMethod as
                    Serializable)
        } else {
            throw UnsupportedOperationException(ForgottenPinMethod::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgottenPinInfoFragmentArgs {
            // Without the app's class loader, unmarshalling a custom Parcelable from the Bundle
            // can fail because the framework's loader cannot find the class.
            bundle.setClassLoader(ForgottenPinInfoFragmentArgs::class.java.classLoader)
            val __forgottenPinResponse : ForgottenPinResponse?
            if (bundle.containsKey("forgottenPinResponse")) {
                // This only checks that the declared type is storable; the stored value itself is
                // not inspected before the cast below.
                if (Parcelable::class.java.isAssignableFrom(ForgottenPinResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
                    // The nullable cast turns a stored null into a null response, while a value of
                    // another type throws ClassCastException.
                    __forgottenPinResponse = bundle.get("forgottenPinResponse") as ForgottenPinResponse?
                } else {
                    throw UnsupportedOperationException(ForgottenPinResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key is treated differently from a stored null: the key must exist even
                // though the response itself may be null.
                throw IllegalArgumentException("Required argument \"forgottenPinResponse\" is missing and does not have an android:defaultValue")
            }
            val __selectedForgottenPinMethod : ForgottenPinMethod?
            if (bundle.containsKey("selectedForgottenPinMethod")) {
                if (Parcelable::class.java.isAssignableFrom(ForgottenPinMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
                    // Example: if the key is present but holds null, the cast yields null and the
                    // check below throws, so the data class never gets a null method.
                    __selectedForgottenPinMethod =
                            bundle.get("selectedForgottenPinMethod") as ForgottenPinMethod?
                    if (__selectedForgottenPinMethod == null) {
                        throw IllegalArgumentException("Argument \"selectedForgottenPinMethod\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ForgottenPinMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedForgottenPinMethod\" is missing and does not have an android:defaultValue")
            }
            // After the null check above, the method is smart-cast to non-null, which the
            // constructor needs.
            return ForgottenPinInfoFragmentArgs(__forgottenPinResponse,
                    __selectedForgottenPinMethod)
        }

        /**
         * Applies the same presence and non-null rules as fromBundle, but it sets no class loader,
         * because the handle holds objects rather than a parcelled Bundle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ForgottenPinInfoFragmentArgs {
            val __forgottenPinResponse : ForgottenPinResponse?
            if (savedStateHandle.contains("forgottenPinResponse")) {
                if (Parcelable::class.java.isAssignableFrom(ForgottenPinResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(ForgottenPinResponse::class.java)) {
                    __forgottenPinResponse =
                            savedStateHandle.get<ForgottenPinResponse?>("forgottenPinResponse")
                } else {
                    throw UnsupportedOperationException(ForgottenPinResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forgottenPinResponse\" is missing and does not have an android:defaultValue")
            }
            val __selectedForgottenPinMethod : ForgottenPinMethod?
            if (savedStateHandle.contains("selectedForgottenPinMethod")) {
                if (Parcelable::class.java.isAssignableFrom(ForgottenPinMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(ForgottenPinMethod::class.java)) {
                    __selectedForgottenPinMethod =
                            savedStateHandle.get<ForgottenPinMethod?>("selectedForgottenPinMethod")
                    // The wording differs from fromBundle only in the trailing period, so code
                    // that matches on the message must allow for both.
                    if (__selectedForgottenPinMethod == null) {
                        throw IllegalArgumentException("Argument \"selectedForgottenPinMethod\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(ForgottenPinMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedForgottenPinMethod\" is missing and does not have an android:defaultValue")
            }
            return ForgottenPinInfoFragmentArgs(__forgottenPinResponse,
                    __selectedForgottenPinMethod)
        }
    }
}
