/*
 * Builds a full-screen confirmation dialog from the bundle that newInstance fills with title,
 * message, button texts, positive-button color and cancellability, while the two callbacks are
 * stored on the instance itself. onCreateView reads the bundle back into the inflated layout. The
 * shared SCREENSHOT bitmap, when present, becomes the root background, and each click path clears
 * it before dismissing. A button runs its callback, if one was given, and then dismisses.
 */
package cz.garrolix.android.screens.profiles.dialog

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.ui.SCREENSHOT
import cz.garrolix.android.databinding.FragmentChildPinToggleBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlurDialog : Hilt_BlurDialog() {

    /**
     * Set only by newInstance; a click invokes the matching action before dismiss, and a null
     * action simply dismisses.
     */
    private var positiveAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentChildPinToggleBinding.inflate(inflater, container, false)

        binding.title.text = arguments?.getString(TITLE_ARG).orEmpty()
        binding.description.setTextOrHide(arguments?.getString(MESSAGE_ARG))
        binding.negativeButton.setTextOrHide(arguments?.getString(NEGATIVE_ARG))
        binding.positiveButton.text = arguments?.getString(POSITIVE_ARG).orEmpty()
        // Falls back to error500 both when the key is absent and when arguments is null.
        val positiveColor = arguments?.getInt(POSITIVE_TEXT_COLOR_ARG, R.color.error500) ?: R.color.error500
        binding.positiveButton.setTextColor(
            ContextCompat.getColor(requireContext(), positiveColor)
        )

        // The bitmap is read from a shared global when the view is created; a null value keeps the
        // layout's own background.
        SCREENSHOT?.let {
            binding.root.background = BitmapDrawable(resources, it)
        }

        // Comparing with false keeps the dialog cancellable when arguments is null; with arguments
        // present but the key missing, getBoolean returns false and the root gets no click
        // listener.
        if (arguments?.getBoolean(IS_CANCELLABLE_ARG) != false) {
            binding.root.setOnClickListener {
                SCREENSHOT = null
                dismiss()
            }
        }
        binding.negativeButton.setOnClickListener {
            // Clearing SCREENSHOT before dismiss means a later dialog does not pick up this bitmap
            // as its background.
            SCREENSHOT = null
            negativeAction?.invoke()
            dismiss()
        }
        binding.positiveButton.setOnClickListener {
            SCREENSHOT = null
            positiveAction?.invoke()
            dismiss()
        }
        return binding.root
    }

    override fun getTheme() = R.style.BaseTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The enter and exit animation is set on the dialog's window, which may be null, hence the
        // safe calls.
        dialog.window?.attributes?.windowAnimations = R.style.BlurDialogAnimation
        return dialog
    }

    companion object {
        private const val TITLE_ARG = "profile_dialog.arg.title"
        private const val MESSAGE_ARG = "profile_dialog.arg.message"
        private const val POSITIVE_ARG = "profile_dialog.arg.positive_text"
        private const val NEGATIVE_ARG = "profile_dialog.arg.negative_text"
        private const val POSITIVE_TEXT_COLOR_ARG = "profile_dialog.arg.positive_text_color"
        private const val IS_CANCELLABLE_ARG = "profile_dialog.arg.cancellable"

        fun newInstance(
            title: String,
            message: String? = null,
            positiveText: String,
            negativeText: String? = null,
            @ColorRes positiveButtonTextColor: Int = R.color.error500,
            isCancellable: Boolean = true,
            positiveAction: (() -> Unit)? = null,
            negativeAction: (() -> Unit)? = null,
        ) = BlurDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE_ARG, title)
                putString(MESSAGE_ARG, message)
                putString(POSITIVE_ARG, positiveText)
                putString(NEGATIVE_ARG, negativeText)
                putInt(POSITIVE_TEXT_COLOR_ARG, positiveButtonTextColor)
                putBoolean(IS_CANCELLABLE_ARG, isCancellable)
            }
            this.positiveAction = positiveAction
            this.negativeAction = negativeAction
        }
    }
}
