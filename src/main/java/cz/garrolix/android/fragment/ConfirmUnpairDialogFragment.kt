/*
 * Asks the user to confirm removing a device, using a translated title and message. OK runs the
 * confirmUnpair lambda passed to the constructor and then dismisses the dialog, while Cancel only
 * dismisses it.
 */
package cz.garrolix.android.fragment

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.mobile.core.util.MainRxBus

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ConfirmUnpairDialogFragment(
    private val confirmUnpair: () -> Unit
) : Hilt_ConfirmUnpairDialogFragment() {

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var stringProvider: StringProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity(), R.style.DialogTheme)
            .setTitle(stringProvider.translate(Translation.CONFIRM_REMOVING_A_DEVICE))
            .setMessage(stringProvider.translate(Translation.YOU_HAVE_TOO_MANY_DEVICES_LRU))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                confirmUnpair()
                // dismiss() runs after confirmUnpair(), so the callback executes while the dialog
                // is still attached.
                dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
            }
            .create()
    }
}
