/*
 * Shows a content detail as a Compose screen inside a fragment, driven by the id, root-screen flag
 * and play collector data stored in its arguments. The view sets up a toolbar and a navigation
 * host, then starts two effects: one collects the view model's events and one loads the detail.
 * Events come back into fragment methods that navigate, show toasts, plan notifications or open
 * and close action buttons. The action buttons live in the activity's view model, and the
 * permission launcher created in onCreate is used later by planNotification.
 */
package cz.garrolix.android.screens.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import cz.garrolix.android.R
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.screens.add_device.components.Toolbar
import cz.garrolix.android.screens.add_device.components.ToolbarIcon
import cz.garrolix.android.screens.detail.components.DetailNavigation
import cz.garrolix.android.screens.detail_old.adapter.ActionButtonWrapper
import cz.garrolix.android.util.getNotificationPermissionResult
import cz.garrolix.android.utils.collector.PlayCollectorData

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailRootFragment : Hilt_DetailRootFragment() {

    /**
     * Set in onCreate and cleared in onDestroy; planNotification passes it on as it is, even when
     * null.
     */
    private var notificationResult: ActivityResultLauncher<String>? = null

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Activity-scoped, so the action button list set here belongs to the activity rather than to
     * this fragment.
     */
    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    internal val viewModel by viewModels<DetailRootViewModel>()

    companion object {
        private const val ARG_DETAIL_ID = "arg.detail.id"
        private const val ARG_DETAIL_ROOT_SCREEN = "arg.detail.root_screen"
        private const val ARG_PLAY_COLLECTOR_DATA = "arg.detail.play_collector_data"

        // The id is read by getIdArg, the flag decides whether the toolbar shows the close-all
        // icon, and the data is read back with getPlayCollectorDataArg.
        fun newInstance(id: String, rootDetailScreen: Boolean, playCollectorData: PlayCollectorData): DetailRootFragment {
            return DetailRootFragment().apply {
                arguments = bundleOf(
                    ARG_DETAIL_ID to id,
                    ARG_DETAIL_ROOT_SCREEN to rootDetailScreen,
                    ARG_PLAY_COLLECTOR_DATA to playCollectorData
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On grant, the pending content is taken and discarded in one step, then planned; on
        // refusal it is only discarded. The translated text for missing permission is passed as
        // the third argument.
        notificationResult = getNotificationPermissionResult({
            viewModel.notificationPermissionUtil.getAndDiscardPendingData()?.let {
                viewModel.planNotification(it)
            }
        }, {
            viewModel.notificationPermissionUtil.discardPendingData()
        }, tr(stringProvider, Translation.NO_NOTIFICATION_PERMISSIONS))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // ends with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The same controller goes to the navigation host and to the event handler, so
                // navigation and back handling act on one back stack.
                val navController = rememberNavController()

                Scaffold(
                    topBar = {
                        Toolbar(
                            buttons = toolbarIcons(),
                            onBackPressed = { viewModel.onBackPressed() }
                        )
                    }
                ) {
                    DetailRootContent(
                        navController = navController,
                        fragment = this@DetailRootFragment
                    )
                }

                // The Unit key starts the collectors once for this composition; they stop when the
                // composition is disposed and the effect's coroutine is cancelled.
                LaunchedEffect(Unit) {
                    viewModel.handleDetailEvents(
                        fragment = this@DetailRootFragment,
                        view = this@apply,
                        navController = navController
                    )
                }

                // Keyed on the id argument, so loading runs again only if that key changes.
                LaunchedEffect(getIdArg()) { viewModel.loadDetail(this@DetailRootFragment) }
            }
        }
    }

    override fun onDestroy() {
        // The launcher is registered once in onCreate, so it is dropped with the fragment, not
        // with its view.
        notificationResult = null
        super.onDestroy()
    }

    // Back presses are only handled while the fragment is at least started.
    fun onBackPressed(): Boolean = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) viewModel.onBackPressed() else false

    internal fun openScreen(navController: NavHostController, route: String) {
        navController.safeNavigate(route)
    }

    /**
     * The content is stored as pending data so the launcher callbacks set up in onCreate can plan
     * or discard it after the permission prompt.
     */
    internal fun planNotification(content: Content) {
        viewModel.notificationPermissionUtil.requestNotificationPermissionIfNeeded(
            pendingData = content,
            successAction = { planContent ->
                viewModel.planNotification(planContent)
            },
            result = notificationResult,
        )
    }

    internal fun showMoreInfoEpisode(episode: Content) {
        // Runs in the fragment's lifecycle scope because building the buttons suspends; the lambda
        // it passes hides the buttons again.
        lifecycleScope.launch {
            val actionButtons = viewModel.createEpisodeActionButtons(episode) { hideActionButtons() }
            openActionButtons(actionButtons)
        }
    }

    private fun openActionButtons(list: List<ActionButtonWrapper>) = with(activityViewModel) {
        actionButtons.value = list
    }

    internal fun hideActionButtons() = with(activityViewModel) {
        actionButtons.value = emptyList()
    }

    /**
     * A null list and an empty list both count as closed.
     */
    internal fun isActionButtonsOpened(): Boolean = with(activityViewModel) {
        !actionButtons.value.isNullOrEmpty()
    }

    internal fun getIdArg(): String? = arguments?.getString(ARG_DETAIL_ID)

    /**
     * Without arguments there is no icon. With arguments, a missing flag reads as false, so the
     * icon is shown. A false flag gives one close-all icon and a true flag gives none.
     */
    internal fun toolbarIcons(): List<ToolbarIcon> {
        return arguments?.let {
            if (!it.getBoolean(ARG_DETAIL_ROOT_SCREEN))
                listOf(ToolbarIcon(
                    onClick = { viewModel.closeAllDetailsClicked() },
                    icon = R.drawable.ic_cancel,
                    contentDescription = tr(stringProvider, Translation.CLOSE_ALL_OPENED_DETAILS)
                ))
            else
                emptyList()
        } ?: emptyList()
    }

    internal fun getPlayCollectorDataArg(): PlayCollectorData? {
        return arguments?.let {
            // Returns null when there are no arguments or when the key is missing.
            BundleCompat.getParcelable(it, ARG_PLAY_COLLECTOR_DATA, PlayCollectorData::class.java)
        }
    }

}

/**
 * The detail's navigation host; the "more" icon of an episode opens its action buttons through the
 * fragment.
 */
@Composable
internal fun DetailRootContent(navController: NavHostController, fragment: DetailRootFragment) {
    // The reference is remembered per fragment, so recompositions pass the same callback object.
    DetailNavigation(navController, fragment.viewModel, remember(fragment) { ShowMoreInfoEpisodeReference(fragment) })
}

/**
 * Loads the detail of the fragment's id argument; without an id the detail closes.
 */
internal fun DetailRootViewModel.loadDetail(fragment: DetailRootFragment) {
    // Without an id, exit() is called and init is skipped.
    val id = fragment.getIdArg() ?: return exit()
    init(id, fragment.getPlayCollectorDataArg())
}

/**
 * Handles the view model's events while the calling coroutine runs. Back closes the open action
 * buttons first, then the inner screen (more info, season choice), then the detail itself.
 */
internal suspend fun DetailRootViewModel.handleDetailEvents(
    fragment: DetailRootFragment,
    view: View,
    navController: NavHostController
) = coroutineScope {
    // Each flow is collected in its own child coroutine, so one collector's waiting does not block
    // the others; coroutineScope suspends until all of them are cancelled together.
    launch { openScreenEvent.collect { fragment.openScreen(navController, it) } }
    launch {
        onBackEvent.collect {
            if (fragment.isActionButtonsOpened()) fragment.hideActionButtons()
            else if (!navController.popBackStack()) exit()
        }
    }
    launch { planNotificationEvent.collect { fragment.planNotification(it) } }
    // The view's context is used for the toast, so it is shown only while the composition, and
    // with it this collector, is active.
    launch { errorToastEvent.collect { Toast.makeText(view.context, it, Toast.LENGTH_LONG).show() } }
}
