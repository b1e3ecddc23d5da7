/*
 * Drives the voucher screen. onCreateView builds the binding and forwards user actions to
 * VoucherViewModel, and onViewCreated lets the model's LiveData decide what is shown. A typed code
 * is trimmed and sent to requestCodeInfo. A scanned code comes back from the QR screen as a
 * fragment result and goes to onVoucherQrCodeScanned. An error event saves a screenshot and then
 * opens a BlurDialog; a success event navigates to activation with the code and its info.
 */
package cz.garrolix.android.screens.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.ui.FragmentScreenshotUtil
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentVoucherBinding
import cz.garrolix.android.screens.detail_old.buttons.DetailButton
import cz.garrolix.android.screens.profiles.dialog.BlurDialog

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Start of the voucher flow: the code is typed in or scanned from a QR code, its info is fetched
 * and the activation screen is opened with it.
 */
@AndroidEntryPoint
class VoucherFragment : Hilt_VoucherFragment() {

    private val viewModel: VoucherViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView. Observers and requestCodeInfo read it
     * through safe calls because it is null outside that window.
     */
    private var binding: FragmentVoucherBinding? = null

    @Inject lateinit var stringProvider: StringProvider
    @Inject lateinit var fragmentScreenshotUtil: FragmentScreenshotUtil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVoucherBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.toolbar.title = stringProvider.tr(Translation.ACTIVATE_VOUCHER)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.back_arrow)
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
        binding.voucherTitle.text = stringProvider.tr(Translation.ACTIVATE_VOUCHER)
        binding.voucherEnterCode.text = stringProvider.tr(Translation.CONTINUE)
        // The first tap opens the code input, the next ones send the typed code.
        binding.voucherEnterCode.setOnClickListener {
            if (viewModel.showVoucherInput.value == true) requestCodeInfo() else viewModel.showVoucherInput.value = true
        }
        // Returns true only for the Done action, so other IME actions keep their default handling;
        // Done also submits the code.
        binding.voucherCodeInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) requestCodeInfo() }
        }
        binding.voucherUseCamera.bind(DetailButton.VoucherUseCamera())
        binding.voucherUseCamera.setOnClickListener {
            safeNavigate(VoucherFragmentDirections.actionVoucherFragmentToCheckQrCodeFragment())
        }
        // Fires only for results set under this key. The code is read from its bundle key and
        // arrives as null when that key is absent.
        setFragmentResultListener("voucher.result.code") { _, bundle ->
            viewModel.onVoucherQrCodeScanned(bundle.getString("voucher.key.url_code"))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so these observers stop with the view and are not added
        // twice when the view is recreated.
        viewModel.showVoucherInput.observe(viewLifecycleOwner) { binding?.voucherCodeInput?.isVisible = it }
        // While loading is true, Continue is disabled, so repeated taps cannot send another
        // request meanwhile.
        viewModel.loadingState.observe(viewLifecycleOwner) { binding?.voucherEnterCode?.isEnabled = !it }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showErrorDialog(it) }
        // The event is destructured into code and info, and both are passed as navigation
        // arguments to the activation screen.
        viewModel.successScreenEvent.observe(viewLifecycleOwner) { (code, info) ->
            safeNavigate(VoucherFragmentDirections.actionVoucherFragmentToActivateVoucherFragment(code, info))
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which outlives its view, no longer holds the view
        // tree.
        binding = null
        super.onDestroyView()
    }

    private fun requestCodeInfo() {
        // Sends the trimmed text, or null when the view is gone. For example, an input of "  AB12
        // " is sent as "AB12".
        viewModel.requestCodeInfo(binding?.voucherCodeInput?.text?.toString()?.trim())
    }

    private fun showErrorDialog(error: String) {
        // The screenshot is taken before the dialog is shown, inside the fragment's lifecycle
        // scope, so the work is cancelled if the fragment is destroyed first.
        lifecycleScope.launch {
            fragmentScreenshotUtil.takeAndSaveScreenshot(this@VoucherFragment)
            BlurDialog.newInstance(
                stringProvider.tr(Translation.ERROR),
                error,
                stringProvider.tr(Translation.OK),
                positiveButtonTextColor = R.color.white
            ).show(childFragmentManager, null)
        }
    }
}
