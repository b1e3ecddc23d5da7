/*
 * Carries the two arguments of the voucher activation screen, a voucher code string and a
 * VoucherInfo, to and from the navigation framework. toBundle and toSavedStateHandle write both
 * values under the keys "voucherCode" and "voucherInfo", and fromBundle and fromSavedStateHandle
 * read them back from the same keys, so renaming a key in one place means renaming it in all four.
 * The reading side rejects a missing or null value with IllegalArgumentException. Every path
 * stores VoucherInfo as Parcelable before trying Serializable, and throws
 * UnsupportedOperationException when the class is neither.
 */
package cz.garrolix.android.screens.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.entities.userinfo.VoucherInfo
import java.io.Serializable

/**
 * Both arguments are non-null, and the data class gives equality and copy over the pair.
 */
data class ActivateVoucherFragmentArgs(
    val voucherCode: String,
    val voucherInfo: VoucherInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("voucherCode", this.voucherCode)
        // The check tests the declared class, not the runtime object, so every call takes the same
        // branch; Parcelable wins when VoucherInfo implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(VoucherInfo::class.java)) {
            result.putParcelable("voucherInfo", this.voucherInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoucherInfo::class.java)) {
            result.putSerializable("voucherInfo", this.voucherInfo as Serializable)
        } else {
            throw UnsupportedOperationException(VoucherInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Writes the same two keys and value forms as toBundle, so fromSavedStateHandle can read back
     * exactly what this produces.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("voucherCode", this.voucherCode)
        if (Parcelable::class.java.isAssignableFrom(VoucherInfo::class.java)) {
            result.set("voucherInfo", this.voucherInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VoucherInfo::class.java)) {
            result.set("voucherInfo", this.voucherInfo as Serializable)
        } else {
            throw UnsupportedOperationException(VoucherInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivateVoucherFragmentArgs {
            // Setting the class loader lets the Bundle find the app's VoucherInfo class when it
            // unparcels; without it, reading a Parcelable from a Bundle restored from a parcel can
            // fail with a class-not-found error.
            bundle.setClassLoader(ActivateVoucherFragmentArgs::class.java.getClassLoader())
            val __voucherCode : String?
            if (bundle.containsKey("voucherCode")) {
                __voucherCode = bundle.getString("voucherCode")
                if (__voucherCode == null) {
                    throw IllegalArgumentException("Argument \"voucherCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucherCode\" is missing and does not have an android:defaultValue")
            }
            val __voucherInfo : VoucherInfo?
            if (bundle.containsKey("voucherInfo")) {
                // Either storage form is accepted because both are read with the untyped get and
                // then cast.
                if (Parcelable::class.java.isAssignableFrom(VoucherInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(VoucherInfo::class.java)) {
                    // If the key holds an object of another type, this cast throws
                    // ClassCastException instead of the IllegalArgumentException used for missing
                    // or null values.
                    __voucherInfo = bundle.get("voucherInfo") as VoucherInfo?
                } else {
                    throw UnsupportedOperationException(VoucherInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__voucherInfo == null) {
                    throw IllegalArgumentException("Argument \"voucherInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucherInfo\" is missing and does not have an android:defaultValue")
            }
            return ActivateVoucherFragmentArgs(__voucherCode, __voucherInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ActivateVoucherFragmentArgs {
            val __voucherCode : String?
            if (savedStateHandle.contains("voucherCode")) {
                __voucherCode = savedStateHandle["voucherCode"]
                if (__voucherCode == null) {
                    throw IllegalArgumentException("Argument \"voucherCode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucherCode\" is missing and does not have an android:defaultValue")
            }
            val __voucherInfo : VoucherInfo?
            if (savedStateHandle.contains("voucherInfo")) {
                if (Parcelable::class.java.isAssignableFrom(VoucherInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(VoucherInfo::class.java)) {
                    // The value is read with the handle's generic get, typed by the declared
                    // VoucherInfo? variable, and no class loader step is needed here.
                    __voucherInfo = savedStateHandle["voucherInfo"]
                } else {
                    throw UnsupportedOperationException(VoucherInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__voucherInfo == null) {
                    throw IllegalArgumentException("Argument \"voucherInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"voucherInfo\" is missing and does not have an android:defaultValue")
            }
            return ActivateVoucherFragmentArgs(__voucherCode, __voucherInfo)
        }
    }
}
