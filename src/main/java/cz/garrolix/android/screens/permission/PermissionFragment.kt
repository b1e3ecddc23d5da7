/*
 * Builds the permission prompt as a Compose UI hosted in a fragment and routes its two button
 * clicks to PermissionViewModel. The fragment passes the injected StringProvider to
 * PermissionScreen and gets the view model through the fragment-scoped delegate.
 */
package cz.garrolix.android.screens.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.screens.permission.screens.PermissionScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PermissionFragment : Hilt_PermissionFragment() {

    /**
     * Hilt fills this when the fragment attaches, before onCreateView runs; being lateinit,
     * reading it earlier throws.
     */
    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment lives.
     */
    private val viewModel: PermissionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, which for a fragment
            // is its view lifecycle, so the UI is torn down together with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The scroll lets content taller than the available space scroll,
                // wrapContentHeight keeps shorter content at its own height, and the 32 dp bottom
                // padding sits inside the scrolled content.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .wrapContentHeight()
                        .padding(bottom = 32.dp)
                ) {
                    // Neither callback hides anything here; hiding happens only through the events
                    // the view model posts.
                    PermissionScreen(
                        stringProvider = stringProvider,
                        turnOnClick = { viewModel.turnOnOptionSelected() },
                        closeOnClick = { viewModel.closeOptionSelected() }
                    )
                }
            }
        }
    }
}
