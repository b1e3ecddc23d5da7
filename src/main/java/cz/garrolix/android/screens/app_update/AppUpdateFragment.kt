/*
 * Shows an app update prompt as a full-screen dialog that ignores the back key. newInstance puts
 * the AppUpdateInfo into the arguments. onCreate reads it back and passes it, with skipListener,
 * to the view model. onCreateView builds a Compose view that draws AppUpdateScreen from that view
 * model.
 */
package cz.garrolix.android.screens.app_update

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.entities.AppUpdateInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppUpdateFragment : Hilt_AppUpdateFragment() {

    companion object {
        private const val APP_UPDATE_INFO_ARG = "app_update_info"

        fun newInstance(appUpdateInfo: AppUpdateInfo): AppUpdateFragment {
            val fragment = AppUpdateFragment()
            fragment.arguments = bundleOf(APP_UPDATE_INFO_ARG to appUpdateInfo)
            return fragment
        }
    }

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Read only once, in onCreate, and handed to the view model there, so it must be set before
     * onCreate runs; a later assignment never reaches the view model.
     */
    var skipListener: (() -> Unit)? = null
    private val viewModel: AppUpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments are set, and the !! below throws when the
        // entry is missing, so only instances from newInstance work.
        val appUpdateInfo = BundleCompat.getParcelable(requireArguments(), APP_UPDATE_INFO_ARG, AppUpdateInfo::class.java)
        viewModel.init(appUpdateInfo!!, skipListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val view = ComposeView(context).apply {
            // The composition is kept until the fragment's view lifecycle is destroyed, not
            // disposed when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            disableBackButton()

            setContent {
                AppUpdateScreen(viewModel, stringProvider)
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Dialog will fill parent (and therefore whole screen)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun disableBackButton() {
        // Returns true only for the back key's release, marking it handled so the dialog's own
        // back handling skips it; all other events return false and pass through.
        requireDialog().setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
    }

}
