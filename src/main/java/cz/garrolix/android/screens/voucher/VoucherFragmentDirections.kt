/*
 * Builds the two navigation actions that leave the voucher screen: one to the activation screen
 * carrying a code and a VoucherInfo, and one to the QR scanner with no arguments. The class cannot
 * be instantiated, so callers use the companion functions and pass the result to a NavController.
 * The argument Bundle uses the same keys and the same Parcelable-then-Serializable choice that
 * ActivateVoucherFragmentArgs.fromBundle reads, so the two must change together.
 */
package cz.garrolix.android.screens.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrolix.android.R
import cz.garrolix.android.entities.userinfo.VoucherInfo
import java.io.Serializable

class VoucherFragmentDirections private constructor() {
    private data class ActionVoucherFragmentToActivateVoucherFragment(
        val voucherCode: String,
        val voucherInfo: VoucherInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_voucherFragment_to_activateVoucherFragment

        /**
         * A new Bundle is built on every read of arguments, so an unsupported VoucherInfo type
         * throws only at navigation time, not when the directions object is created.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("voucherCode", this.voucherCode)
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
    }

    companion object {
        fun actionVoucherFragmentToActivateVoucherFragment(voucherCode: String, voucherInfo: VoucherInfo):
                NavDirections = ActionVoucherFragmentToActivateVoucherFragment(voucherCode,
                    voucherInfo)

        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
         */
        fun actionVoucherFragmentToCheckQrCodeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_voucherFragment_to_checkQrCodeFragment)
    }
}
