package cz.garrolix.android.activity

import android.annotation.SuppressLint
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.media.controller.PlayerState
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.entities.playbase.IpProgram
import cz.garrolix.android.media.PipAction
import cz.garrolix.android.mobile.core.event.DetailEvent
import cz.garrolix.android.mobile.core.event.ShowMobileDataDialogEvent
import cz.garrolix.android.mobile.core.util.ScreenType
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.screens.AddDeviceScreen
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainerActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : BaseActivity(),
    PresenterRetainerActivity {

    lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var screenManager: MainActivityScreenManager

    private var justCreated: Boolean = false

    private val viewDisposables = CompositeDisposable()

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockScreenOrientation() {
        // Runs at most once; later rotations keep the first locked orientation.
        if (screenOrientationLocked) {
            return
        }

        val currentRotation = resources.configuration.orientation
        val defaultDisplay = windowManager.defaultDisplay

        // Rotations 180 and 270 map to the reverse orientations, so the screen locks in the way
        // the device is currently held, not flipped. For example, a phone upside down in portrait
        // locks to REVERSE_PORTRAIT.
        when (defaultDisplay.rotation) {
            Surface.ROTATION_180, Surface.ROTATION_270 -> {
                when (currentRotation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    }

                    Configuration.ORIENTATION_LANDSCAPE -> {

                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    }
                }
            }

            Surface.ROTATION_0, Surface.ROTATION_90 -> {
                when (currentRotation) {
                    Configuration.ORIENTATION_PORTRAIT -> {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }

                    Configuration.ORIENTATION_LANDSCAPE -> {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
        }

        screenOrientationLocked = true
    }

    private fun closeDrawerWithDelay() {
        lifecycleScope.launch {
            // Waits 300 ms so the drawer closes after the current UI action has had time to
            // finish.
            delay(300)
            binding.drawerLayout.closeDrawers()
        }
    }

    override fun onStart() {
        Timber.d("onStart")
        super.onStart()
        // The first onStart after creation skips login, playlist refresh and deep links;
        // justCreated is cleared in onStop, so every later start runs them.
        if (justCreated) {
            return
        }

        val userData = sessionData

        Timber.d("isLoggedIn: ${userData.isLoggedIn} isLoggingIn: ${userData.isLoggingIn}")

        if (!userData.isLoggedIn && !userData.isLoggingIn) {
            attemptLogin()
        }

        refreshPlaylist()

        mainRxBus.pipActionsRefreshEvent.post()
    }

    override fun onStop() {
        // Clears an unfinished login attempt so that the next onStart can start a new one instead
        // of being blocked by the guard in attemptLogin.
        sessionData.isLoggingIn = false
        super.onStop()
        justCreated = false
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
        menuSheetManager.clear()
        calendarSheetManager.clear()
        ratingSheetManager.clear()
        permissionSheetManager.clear()
        actionButtonsBottomSheet = null
        // Receivers must be unregistered before the activity is gone to avoid leaking this
        // context.
        unregisterReceiver(soundOutputReceiver)
        muteChangedManager.unregister(this)
        chromecastHandler.onChromecastTerminated()
        viewDisposables.clear()
        pinLockManager.clear()
        collectorPlaybackUtil.sendShutDownToCollector()
        heartBeatManager.clear()
        nielsenCollector.release()
    }

    private val soundOutputReceiver = SoundOutputReceiver()

    private var actionButtonsBottomSheet: BottomSheetBehavior<View>? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every touch resets the PIN-lock inactivity timer.
        pinLockManager.tickle()
        return super.dispatchTouchEvent(ev)
    }

    private fun onHomeButtonSelected(menuItem: MenuItem) {
        Timber.i("Home button selected by user")
        menuItem.isVisible = false
        mainRxBus.homeButtonEvent.post()
        screenManager.goHome()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val isChild = viewModel.getActiveProfileOrNull()?.pinBlock ?: false

        val itemId = item.itemId

        // A PIN-blocked profile must pass a PIN screen before opening these toolbar items;
        // returning false leaves the item unhandled.
        if (isChild && Screen.TOOLBAR_ICONS_CHILD_LOCKED.contains(itemId)) {
            val screen = pinCheckScreenFactory.create(itemId)
            screenManager.addScreen(screen)

            return false
        }

        return openMenuItem(itemId, item)
    }


    private fun openMenuItem(menuItemId: Int, item: MenuItem?) = when {
        // The home action needs the MenuItem to hide it, so a null item falls through to the
        // default branch.
        menuItemId == R.id.action_home && item != null -> {
            onHomeButtonSelected(item)
            true
        }

        menuItemId == R.id.action_epg -> {
            toggleNewEpgFragmentVisibility()
            true
        }

        menuItemId == R.id.action_menu -> {
            menuSheetManager.showSheet()
            true
        }

        else -> {

            // A null item means no framework menu event, so it is reported as not handled.
            val res: Boolean = item?.let { super.onOptionsItemSelected(it) } ?: false
            res
        }
    }

    private var networkAvailabilityCheckJob : Job? = null

    @Deprecated("")
    private fun attemptLogin() {
        // Prevents a second concurrent login while one is still in progress.
        if (sessionData.isLoggingIn) {
            return
        }

        with(sessionData) {
            isLoggingIn = true
            Timber.d("attempt login")
            // With no cached user the app restarts instead of logging in here.
            if (accountInfo.isUserCached) {
                viewModel.processUserLogin(this)
            } else {
                Timber.d("onNotLogged")
                restartWrapper.restart(false)
            }
        }
    }

    private fun refreshPlaylist() {
        Timber.d("refreshPlaylist")
        viewModel.onPlaylistParsed()
        handleDeepLink()
    }

    private fun handleDeepLink() {
        intent.run {
            val addDeviceCodeToShow = getStringExtra("PAIR_CODE")
            val shareCodeToShow = getStringExtra("SHARE_ID")

            when {
                // A pairing code takes priority over a share id when both extras are present.
                !addDeviceCodeToShow.isNullOrEmpty() -> {

                    screenManager.addScreen(AddDeviceScreen(addDeviceCodeToShow))

                }

                !shareCodeToShow.isNullOrEmpty() -> {
                    // SHARE_TYPE true opens the share dialog; otherwise the share id is read as a
                    // program id and its detail is opened, tagged as started from a link.
                    if (getBooleanExtra("SHARE_TYPE", false)) {
                        viewModel.requestShareDialogData(shareCodeToShow)
                    }
                    else {
                        mainRxBus.openDetailEvent.post(
                            DetailEvent(
                                IpProgram(shareCodeToShow).contentId,
                                PlayCollectorData.SourcePlayCollectorData(
                                    SourcePlay.LINK,
                                    shareCodeToShow
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun toggleNewEpgFragmentVisibility() {
        if (screenManager.isScreenOnTop(ScreenType.EPG)) {
            screenManager.suspendTopScreen()
        } else {
            // Reuses a suspended EPG screen if one exists and creates a new one only otherwise.
            if (!screenManager.wakeScreen(ScreenType.EPG)) {
                screenManager.addScreen(epgScreenFactory.create())
            }
        }
    }

    private fun performLogout() {
        chromecastHandler.onChromecastTerminated()
        viewDisposables.clear()
        viewModel.doOnLogout()


        // EntryActivity is started before finish() so the task is never left without an activity.
        startActivity(Intent(this, EntryActivity::class.java))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        screenManager.destroy()
        finish()
    }

    private fun onNetworkChange(connected: Boolean) {
        Timber.d("MainActivity.onNetworkChange(): isConnected = $connected")
        if (connected) {
            if (netInfo.isOnMobileData) {
                // The warning dialog is shown only on the change from Wi-Fi to mobile data, not
                // again on every reconnect while already on mobile data.
                if (viewModel.wasOnMobileData.value == false) {
                    viewModel.wasOnMobileData.postValue(true)
                    viewModel.canDisplayMobileDataWarningDialog.value = true
                    showMobileDataDialog()
                }
            }
            else {
                // Leaving mobile data shows the dialog again so it can reflect the new state.
                if (viewModel.wasOnMobileData.value == true) {
                    viewModel.wasOnMobileData.value = false
                    showMobileDataDialog()
                }
            }

            if (sessionData.isLoggedIn) {
                viewModel.getPlaylists()
            }

            // Any reconnect, whether reported by the system or found by the polling loop, stops
            // the polling job.
            networkAvailabilityCheckJob?.cancel()
        }
        else {
            // Cancels an earlier poll so only one loop runs after repeated disconnect callbacks.
            networkAvailabilityCheckJob?.cancel()

            // Poll every second until the connection is back.
            networkAvailabilityCheckJob = lifecycleScope.launch {
                while (isActive) {
                    delay(1000)
                    if (netInfo.isConnected) {
                        // The loop keeps running after this call until onNetworkChange(true)
                        // cancels this job.
                        onNetworkChange(true)
                    }
                }
            }
        }
        // postValue is used because this method may also run from a system network callback, not
        // only from the main thread.
        viewModel.isDisconnectedOverlayVisible.postValue(!connected)
    }




    private var screenOrientationLocked: Boolean = false
    private val pipActionReceiver = PipActionReceiver()

    override fun onUserLeaveHint() {
        // The SDK check guards PictureInPictureParams, which exists only from API 26 (O); PiP
        // starts only when video is on top and the user's setting allows it.
        if (isVideoOnTop() && videoFragment.canEnterPipMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (viewModel.isPictureInPictureEnabled()) {
                // The flag is set before entering PiP so observers see PiP mode before the window
                // changes; it is reset when PiP mode ends.
                viewModel.isInPipMode.value = true
                enterPictureInPictureMode(refreshPictureInPictureActions())
            }
        }
    }

    private fun refreshPictureInPictureActions(): PictureInPictureParams {
        val mPictureInPictureParamsBuilder = PictureInPictureParams.Builder()
        var pipAction: PipAction? = null


        if (mediaController.playback != null) {
            if (binding.mobileDataWarningPipView.root.visibility == View.GONE) {
                val playback = mediaController.playback
                when (mediaController.state) {
                    PlayerState.PLAYING -> {
                        // Playing content that cannot be resumed gets Stop instead of Pause, since
                        // pausing it would have nothing to come back to.
                        if (playback?.playable?.canBeResumed == true) {
                            pipAction = PipAction.Pause(this)
                        } else {
                            pipAction = PipAction.Stop(this)
                        }
                    }

                    PlayerState.PAUSED,
                    PlayerState.STOPPED,
                    PlayerState.PAUSED_LIVE -> {
                        pipAction = PipAction.Play(this)
                    }

                    else -> {
                    }
                }
            }
        }


        // PiP always gets exactly one action: with no playback, a visible mobile-data warning, or
        // an unhandled player state, a disabled action is shown instead of none.
        if (pipAction == null) pipAction = PipAction.Disabled(this)


        val actions = ArrayList<RemoteAction?>()
        actions.add(pipAction.remoteAction)
        mPictureInPictureParamsBuilder.setActions(actions)

        return mPictureInPictureParamsBuilder.build()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        if (isInPictureInPictureMode) {
            Timber.d("#pip registered")
            val intentFilter = IntentFilter()

            intentFilter.addAction("cz.garrolix.android.PIP_PLAY")
            intentFilter.addAction("cz.garrolix.android.PIP_PAUSE")
            intentFilter.addAction("cz.garrolix.android.PIP_STOP")
            // Registered not-exported, so only broadcasts from this app's own PiP actions reach
            // the receiver; it is registered each time PiP is entered and removed when it is left.
            ContextCompat.registerReceiver(this, pipActionReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } else {

            // Leaving picture-in-picture can happen without a matching registration, for example
            // if the activity entered PiP before this receiver was registered; unregisterReceiver
            // then throws IllegalArgumentException, which is only logged so the rest of the PiP
            // exit state is not lost.
            try {
                Timber.d("#pip unregistered")
                viewModel.isInPipMode.value = false
                // A mobile-data warning shown inside the PiP window is swapped for the full dialog
                // once back in full screen, and playback resumes only if the user accepts it.
                if (binding.mobileDataWarningPipView.root.visibility == View.VISIBLE) {
                    binding.mobileDataWarningPipView.root.setGone()
                    showMobileDataDialogEvent(ShowMobileDataDialogEvent(onAccepted = {
                        mainRxBus.resumePlaybackEvent.post()
                    }))
                }
                unregisterReceiver(pipActionReceiver)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
            }
        }
    }

}
