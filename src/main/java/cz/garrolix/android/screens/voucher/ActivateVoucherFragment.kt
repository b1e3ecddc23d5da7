/*
 * Shows a voucher's code, package and duration and lets the user activate it through
 * ActivateVoucherViewModel. onCreate seeds the view model's voucher from the navigation arguments,
 * and observeData then binds that pair to the views and wires the activate button to
 * requestCodeActivation. The loading, success and error streams coming back from the view model
 * drive a progress dialog and two blur dialogs. The view binding and the progress dialog are both
 * cleared in onDestroyView.
 */
package cz.garrolix.android.screens.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.Translation.*
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.ui.FragmentScreenshotUtil
import cz.garrolix.android.databinding.FragmentActivateVoucherBinding
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.screens.detail_old.buttons.DetailButton
import cz.garrolix.android.screens.profiles.dialog.BlurDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivateVoucherFragment : Hilt_ActivateVoucherFragment() {

    private val viewModel: ActivateVoucherViewModel by viewModels()
    private val args: ActivateVoucherFragmentArgs by navArgs()

    /**
     * Holds the binding only between onCreateView and onDestroyView, which is why the voucher
     * observer reaches it through a safe call.
     */
    private var binding: FragmentActivateVoucherBinding? = null
    private var progressDialog: AlertDialog? = null

    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var fragmentScreenshotUtil: FragmentScreenshotUtil
    @Inject lateinit var restartWrapper: RestartWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so after the fragment is recreated the view model's voucher
        // is set again from the same arguments.
        viewModel.voucher.value = args.voucherCode to args.voucherInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentActivateVoucherBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.apply {
            toolbar.title = stringProvider.tr(VOUCHER)
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            activateVoucherTitle.text = stringProvider.tr(Translation.ACTIVATE_VOUCHER)
            activateVoucherPackage.text = stringProvider.tr(PACKAGE, "")
            activateVoucherDuration.text = stringProvider.tr(DURATION)
            activateVoucherActivate.text = stringProvider.tr(ACTIVATE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
    }

    override fun onDestroyView() {
        // Dismisses any progress dialog that is still open before the view goes away, so the
        // dialog does not outlive the observers that would hide it.
        hideProgressDialog()
        binding = null
        super.onDestroyView()
    }

    private fun observeData() {
        viewModel.apply {
            // The observers are tied to the view's lifecycle, so they stop at onDestroyView. The
            // voucher value is a Pair, destructured here into the code and the info.
            voucher.observe(viewLifecycleOwner) { (code, info) ->
                binding?.apply {
                    activateVoucherCode.text = code
                    activateVoucherActivate.bind(DetailButton.VoucherActivate())
                    // The listener captures the code from this emission, so a new voucher value
                    // rebinds the listener with the new code.
                    activateVoucherActivate.setOnClickListener { requestCodeActivation(code) }
                    activateVoucherPackageType.text = info.service
                    activateVoucherDurationType.text = info.period.getDurationString()
                }
            }
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) showProgressDialog() else hideProgressDialog()
            }
            successEvent.observe(viewLifecycleOwner) {
                showSuccessDialog()
            }
            errorEvent.observe(viewLifecycleOwner) { error ->
                showErrorDialog(error)
            }
        }
    }

    private fun showSuccessDialog() {
        lifecycleScope.launch {
            fragmentScreenshotUtil.takeAndSaveScreenshot(this@ActivateVoucherFragment)
            // This dialog cannot be cancelled, so tapping OK and restarting through restartWrapper
            // is the only way to leave it.
            BlurDialog.newInstance(
                stringProvider.tr(SUCCESSFULLY_ACTIVATED),
                positiveText = stringProvider.tr(OK),
                positiveButtonTextColor = R.color.white,
                isCancellable = false,
                positiveAction = { restartWrapper.restart() }
            )
                .show(childFragmentManager, null)
        }
    }

    private fun showErrorDialog(error: String) {
        lifecycleScope.launch {
            // The screenshot step runs before the dialog is built and shown.
            fragmentScreenshotUtil.takeAndSaveScreenshot(this@ActivateVoucherFragment)
            BlurDialog.newInstance(
                stringProvider.tr(VOUCHER_COULD_NOT_BE_ACTIVATED),
                error,
                stringProvider.tr(OK),
                positiveButtonTextColor = R.color.white
            )
                .show(childFragmentManager, null)
        }
    }

    private fun showProgressDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_voucher_activation, null)
        view.findViewById<TextView>(R.id.dialogVoucherActivationText)?.text =
            stringProvider.tr(ACTIVATING_VOUCHER)

        // The dialog is not cancellable, so it closes only when loadingState turns false or the
        // view is destroyed.
        progressDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(stringProvider.tr(PLEASE_WAIT))
            .setCancelable(false)
            .setView(view)
            .create()
        progressDialog?.show()
    }

    private fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }


    // The unit letter (d/m/y) picks the plural translation, the digits give the count
    private fun String?.getDurationString(): String {
        // A null period string gives the UNKNOWN_PERIOD text.
        return if (this != null) {
            // Keeps only the letters, so "12m" becomes "m". A mixed value such as "1y6m" becomes
            // "ym", matches no unit and falls back to UNKNOWN_PERIOD.
            val duration = replace("[^A-Za-z]".toRegex(), "")
            val resource = when (duration) {
                "y" -> YEARS_AFTER_ACTIVATION_PLURAL
                "m" -> MONTHS_AFTER_ACTIVATION_PLURAL
                "d" -> DAYS_AFTER_ACTIVATION_PLURAL
                else -> null
            }
            // For "12m", the count passed to the months plural translation is 12, taken from
            // digitsOnly.
            if (resource != null) stringProvider.translate(resource, this.digitsOnly()) else {
                stringProvider.tr(UNKNOWN_PERIOD)
            }
        } else stringProvider.tr(UNKNOWN_PERIOD)
    }


    /**
     * Joins all digits into one number. If a unit letter has no digits, the empty string makes
     * toInt throw NumberFormatException. A digit run too large for Int also throws.
     */
    private fun String.digitsOnly(): Int = replace("[^0-9]".toRegex(), "").toInt()
}
