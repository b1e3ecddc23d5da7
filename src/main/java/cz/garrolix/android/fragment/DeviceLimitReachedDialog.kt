/*
 * Shows one OK alert whose message comes from newInstance and is kept in the fragment arguments,
 * so the message is there again when the fragment is re-created. Pressing OK dismisses the
 * fragment.
 */
package cz.garrolix.android.fragment

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeviceLimitReachedDialog: Hilt_DeviceLimitReachedDialog() {
    companion object {
        private const val ARG_MESSAGE = "device_limit.message.arg"
        /**
         * Use this factory rather than the constructor, because onCreateDialog reads the message
         * only from the arguments bundle.
         */
        fun newInstance(message: String): DeviceLimitReachedDialog {
            val frag = DeviceLimitReachedDialog()
            val args = bundleOf(ARG_MESSAGE to message)
            frag.arguments = args
            return frag
        }
    }

    @Inject
    lateinit var stringProvider: StringProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing arguments bundle or key gives an empty message rather than an exception.
        val message: String = arguments?.getString(ARG_MESSAGE) ?: ""
        val dialog = this
        return AlertDialog.Builder(requireActivity(), R.style.DialogTheme)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                dialog.dismiss()
            }
            .create()
    }
}
