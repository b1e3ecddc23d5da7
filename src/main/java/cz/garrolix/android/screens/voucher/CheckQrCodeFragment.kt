/*
 * Hosts a Compose QR-code scanning screen inside a fragment and returns the scanned text to the
 * previous screen. The screen receives two translated strings and two callbacks. The first is
 * called with the scanned text; it posts a fragment result under request key "voucher.result.code"
 * with bundle key "voucher.key.url_code", then pops the back stack. The second only pops back, so
 * no result is set. A fragment that wants the code must listen for that request key.
 */
package cz.garrolix.android.screens.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.screens.add_device.screens.CheckQrCodeScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckQrCodeFragment : Hilt_CheckQrCodeFragment() {

    @Inject lateinit var stringProvider: StringProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // when the ComposeView detaches, so it matches the fragment's view lifetime.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CheckQrCodeScreen(
                    stringProvider.translate(Translation.SCAN_VOUCHER_QR_CODE),
                    stringProvider.translate(Translation.FIND_QR_CODE),
                    {
                        setResultFinish(it)
                        true
                    },
                    { findNavController().popBackStack() },
                )
            }
        }
    }

    private fun setResultFinish(urlCode: String) {
        // The result is stored before the pop, and the fragment listening under this request key
        // receives it once it is started again.
        setFragmentResult("voucher.result.code", bundleOf("voucher.key.url_code" to urlCode))
        findNavController().popBackStack()
    }
}
