package cz.garrolix.android.activity

import android.animation.LayoutTransition
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import cz.garrolix.android.ChromecastHandler
import cz.garrolix.android.R
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.util.ToolbarTitle
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainerActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), PresenterRetainerActivity {

    private lateinit var binding: ActivityMainBinding

    private var drawerToggle: ActionBarDrawerToggle? = null
    private var refreshToolbarTitleJob: Job? = null

    private fun handleToolbarTitleChange() {
        viewModel.toolbarTitle.observe(this) { toolbarTitle ->
            refreshToolbarTitleJob?.cancel()

            // States other than CHANGE and REMOVE leave the toolbar text as it is.
            when (toolbarTitle.state) {
                ToolbarTitle.State.CHANGE -> {
                    if (toolbarTitle.subtitle == null) {
                        if (binding.mainToolbar.subtitle != null) {
                            // Only a transition from having a subtitle to having none starts a
                            // refresh; a CHANGE that keeps or adds a subtitle leaves any earlier
                            // refresh cancelled above and starts none.
                            refreshToolbarTitleJob = lifecycleScope.launch {
                                refreshToolbarTitle(this@MainActivity)
                            }
                        }
                    }
                    // Title and subtitle are set even while the refresh coroutine is pending, so
                    // the toolbar shows the new text at once.
                    binding.mainToolbar.title = toolbarTitle.title
                    binding.mainToolbar.subtitle = toolbarTitle.subtitle
                }
                ToolbarTitle.State.REMOVE -> {
                    binding.mainToolbar.title = null
                    binding.mainToolbar.subtitle = null
                }
                else -> { /* no-op */ }
            }
        }
    }

    private fun handleToolbarNavigationButtonChange() {
        viewModel.toolbarNavigationButtonIcon.observe(this) { icon ->
            val iconRes = when (icon) {
                MainActivityViewModel.ToolbarNavigationButtonIcon.MENU -> R.drawable.ic_menu_grey600_24dp
                MainActivityViewModel.ToolbarNavigationButtonIcon.BACK_ARROW -> R.drawable.back_arrow
                MainActivityViewModel.ToolbarNavigationButtonIcon.CROSS -> R.drawable.ic_cancel
                else -> null
            }

            // An unknown icon value clears the navigation icon instead of keeping the previous
            // one.
            if (iconRes == null) {
                binding.mainToolbar.navigationIcon = null
            } else {
                binding.mainToolbar.setNavigationIcon(iconRes)
                // The tint is applied after setNavigationIcon because each call installs a fresh
                // drawable that would not carry an earlier filter.
                binding.mainToolbar.navigationIcon?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(binding.root.context, R.color.white),
                        BlendModeCompat.SRC_ATOP
                    )
                )
            }

            // Menu items are refreshed on every icon change, including when the icon is cleared.
            menuSheetManager.refreshMenuItems()
        }
    }

    private fun handleToolbarNavigationButtonActionChange() {
        viewModel.toolbarNavigationButtonAction.observe(this) { action ->
            val navigationButtonClickListener: View.OnClickListener? = when (action) {
                MainActivityViewModel.ToolbarNavigationButtonAction.OPEN_LEFT_DRAWER -> {
                    View.OnClickListener {
                        binding.drawerLayout.openDrawer(Gravity.START)
                    }
                }
                MainActivityViewModel.ToolbarNavigationButtonAction.GO_BACK -> {
                    View.OnClickListener {
                        onBackPressed()
                    }
                }
                else -> null
            }

            // A null listener leaves the navigation button with no click action for unknown
            // values.
            binding.mainToolbar.setNavigationOnClickListener(navigationButtonClickListener)
        }
    }

    private fun handleToolbarOverlappingChange() {
        viewModel.isToolbarOverlapping.observe(this) { isToolbarOverlapping ->
            val currentRelativeLayoutParams = RelativeLayout.LayoutParams(binding.contentFragmentContainer.layoutParams)
            if (isToolbarOverlapping) {
                // Passing 0 as the anchor removes the BELOW rule, letting the content start at the
                // parent top under the toolbar.
                currentRelativeLayoutParams.addRule(RelativeLayout.BELOW, 0)
                currentRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            } else {
                currentRelativeLayoutParams.addRule(RelativeLayout.BELOW, R.id.main_toolbar)
                currentRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            }
            binding.contentFragmentContainer.layoutParams = currentRelativeLayoutParams
        }
    }

    private fun handleFullscreenModeChange() {
        viewModel.isInFullScreenMode.observe(this) { isInFullScreenMode ->
            if (viewModel.isInPipMode.value == true) return@observe

            if (isInFullScreenMode) {
                handleFullscreenMode()
            } else {
                handleNormalMode()
            }
        }
    }

    private fun handleFullscreenMode() {
        viewModel.isToolbarDisplayed.value = false

        viewModel.isLeftDrawerOpenable.value = false
        viewModel.isRightDrawerOpenable.value = false

        // Work is posted to the main frame so it runs after the current layout pass, when
        // orientation and the top screen are settled.
        binding.mainFrame.post {
            setContainerWrapperLayoutTransitionFlag()

            // The navigation bar is hidden only for video in landscape; other fullscreen cases
            // keep it visible.
            if (isVideoOnTop() && isLandscapeActive()) {
                setTransparentNavigationBar(true)

                val windowInsetsController = WindowInsetsControllerCompat(window, binding.mainFrame)
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                // Swiping shows the bars temporarily without leaving fullscreen.
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    private fun handleNormalMode(forcedTrigger: Boolean = false) {
        viewModel.isToolbarDisplayed.value = screenManager.getTopScreen().isToolbarDisplayed

        viewModel.isLeftDrawerOpenable.value = screenManager.getTopScreen().isLeftDrawerOpenable
        // The right drawer's openable state is not set here; an event is posted so its listeners
        // recompute it.
        mainRxBus.rightDrawerOpenableChangedEvent.post()

        binding.mainFrame.post {
            setContainerWrapperLayoutTransitionFlag()

            // forcedTrigger restores the navigation bar even when video is on top in landscape,
            // where the normal check would skip it.
            if (forcedTrigger||!isVideoOnTop() || (isVideoOnTop() && !isLandscapeActive())) {
                setTransparentNavigationBar(false)
                WindowInsetsControllerCompat(window, binding.mainFrame).show(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    private fun setContainerWrapperLayoutTransitionFlag() {
        // Layout animations are turned off while video is on top so size changes apply at once.
        binding.containerWrapper.layoutTransition = if (!isVideoOnTop()) LayoutTransition() else null
    }

    private fun isLandscapeActive() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun handlePipModeChange() {
        viewModel.isInPipMode.observe(this) { isInPipMode ->
            if (isVideoOnTop()) {
                viewModel.isToolbarDisplayed.value = !isInPipMode
                videoFragment.viewModel.isInPipModeState.value = isInPipMode
            }

            if (isInPipMode) {
                hideBottomSheets()
                binding.drawerLayout.closeDrawers()
            }

            // The sheets are hidden in PiP and made visible again when PiP ends, whatever their
            // visibility was before.
            binding.rightSheetOptions.rightSheetMenuRoot.visibility = if (isInPipMode) View.GONE else View.VISIBLE
            binding.bottomSheetOptions.bottomSheetOptionsRoot.visibility = if (isInPipMode) View.GONE else View.VISIBLE
            binding.bottomSheetEpgCalendar.bottomSheetEpgCalendarRoot.visibility = if (isInPipMode) View.GONE else View.VISIBLE
        }
    }

    private fun setupChromecast() {
        chromecastHandler.setChromecastConnectedCallback(object : ChromecastHandler.ChromecastConnectedCallback {
            override fun onChromecastConnected(connectionEstablished: Boolean) {
                if (connectionEstablished) {
                    // Connecting without a video screen starts casting from outside video; with
                    // one, playback switches to the cast device.
                    if (!screenManager.hasScreen(ScreenType.VIDEO)) initCastOutsideVideo()
                    else switchToChromecast()
                } else {
                    // A failed connection only refreshes the options menu.
                    invalidateOptionsMenu()
                }
            }
        })

        chromecastHandler.setChromecastSessionEndingCallback(object : ChromecastHandler.ChromecastSessionEndingCallback {
            override fun onChromecastSessionEnding() {
                switchFromChromecast()
            }
        })

        chromecastHandler.setChromecastDisconnectedCallback(object : ChromecastHandler.ChromecastDisconnectedCallback {
            override fun onChromecastDisconnected() {
                invalidateOptionsMenu()
            }
        })

        // Callbacks are registered before init so no early connection event is missed.
        chromecastHandler.init()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The toggle is synced after the activity state is restored so its icon matches the
        // drawer's open state; it is skipped while drawerToggle is null.
        drawerToggle?.syncState()
    }
}
