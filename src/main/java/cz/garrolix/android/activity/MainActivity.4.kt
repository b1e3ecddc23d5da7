package cz.garrolix.android.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.cast.framework.CastState
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.rx.Rx
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.transferDeepLinkInto
import cz.garrolix.android.databinding.ActivityMainBinding
import cz.garrolix.android.fragment.MobileDataDialogFragment
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.event.ShowMessageEvent
import cz.garrolix.android.mobile.core.event.ShowMobileDataDialogEvent
import cz.garrolix.android.screenmanager.MainActivityScreenManager
import cz.garrolix.android.screenmanager.screens.VideoScreen
import dagger.hilt.android.AndroidEntryPoint
import eu.lantetix.androidmvp.PresenterRetainerActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), PresenterRetainerActivity {

    companion object {
        /**
         * Creates an intent for this activity and transfers the deep link of [intent] into it.
         */
        fun getIntent(context: Context, intent: Intent): Intent {
            val nextIntent = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            transferDeepLinkInto(intent, nextIntent)
            return nextIntent
        }
    }

    @Inject
    lateinit var screenManager: MainActivityScreenManager

    // ===== LATE INIT PROPERTIES =====

    private lateinit var binding: ActivityMainBinding

    // ===== PROPERTIES =====

    private val viewDisposables = CompositeDisposable()

    private var hwMonitorJob: Job? = null
    private var networkAvailabilityCheckJob: Job? = null

    // ===== INITIALIZATIONS =====

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        viewModel.run {
            userService.setDeviceLoginErrorHandler {
                performLogout()
            }
            setOrientation()
            setResumed(true)
            // A pending logout takes precedence over the rest of the resume work: the flag is
            // cleared first so it fires once, and returning skips network, cast, monitoring and
            // EPG setup for this resume.
            if (logoutOnResume) {
                logoutOnResume = false
                mainRxBus.userLogoutEvent.post()
                return
            }

            onNetworkChange(netInfo.isConnected)

            // With no cast context, or one that is not connected, playback is switched back to the
            // local player and the remote media client is detached; a connected session is left
            // untouched.
            chromecastHandler.castContext?.let { castContext ->
                if (castContext.castState == CastState.NOT_CONNECTED) {
                    switchFromChromecast()
                    chromecastHandler.chromecastPlayer.setRemoteMediaClient(null)
                }
            } ?: run {
                switchFromChromecast()
                chromecastHandler.chromecastPlayer.setRemoteMediaClient(null)
            }

            syncTime()

            // The text view's visibility follows the preference on every resume, so turning the
            // option off hides stale text even though no monitor job is started.
            binding.resourcesInfoText.isGone = !preferences.isDisplayResourcesInfo
            if (preferences.isDisplayResourcesInfo) {
                // Any earlier monitor is cancelled before a new one is launched, so repeated
                // resumes never leave two loops writing the same view.
                hwMonitorJob?.cancel()
                // refresh the hardware resources info once per second
                hwMonitorJob = lifecycleScope.launch {
                    while (isActive) {
                        // The delay comes before the first sample, so the text first updates about
                        // one second after resume.
                        delay(1000)

                        // The CPU and memory readings are built inside fromCallable, so they are
                        // taken when the observable is subscribed rather than when it is declared.
                        val resourcesInfo = Observable
                            .fromCallable {
                                val cpuUsage =
                                    hwResourcesInfoFormatter.formatCpuInfo(this@run.cpuUsageInfo)
                                val memoryUsage = hwResourcesInfoFormatter.formatMemoryInfo(
                                    this@run.memoryInfo,
                                    preferences.isDisplayMemoryDetails,
                                )
                                val cores = "$cpuCoreCount cores"
                                "$cpuUsage ($cores)\n$memoryUsage"
                            }
                        // Each tick adds a subscription to viewDisposables, the shared container
                        // for this activity's view subscriptions.
                        Rx.subscribeObservable(
                            resourcesInfo,
                            { text -> binding.resourcesInfoText.text = text },
                            onError = { Timber.e(it) },
                            compositeDisposable = viewDisposables,
                        )
                    }
                }
            }

            volumeChangedObserver.startObserving()
            heartBeatManager.start()
            nielsenCollector.onSessionStart()

            viewModel.scheduleEpgUpdates()
        }
    }

    override fun onPause() {
        mainRxBus.lockScreenEvent.post(false)
        // Picture-in-picture mode exists only from API 26; when pausing without entering it, the
        // stored PIP flag is reset so it cannot stay true from an earlier session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInPictureInPictureMode) {
            // the activity did not switch to PIP mode, reset the pip state
            viewModel.isInPipMode.value = false
        }
        viewModel.setResumed(false)
        // Both jobs are cancelled and nulled so that onResume starts from a clean state.
        hwMonitorJob?.cancel()
        hwMonitorJob = null
        networkAvailabilityCheckJob?.cancel()
        networkAvailabilityCheckJob = null
        volumeChangedObserver.stopObserving()
        userService.clearDeviceLoginErrorHandler()
        heartBeatManager.clear()
        viewModel.stopEpgUpdates()
        super.onPause()
    }

    private fun showMobileDataDialogEvent(event: ShowMobileDataDialogEvent) {
        // The dialog is shown only while the view model still allows the warning; accepting it
        // turns the warning off for later playback requests.
        if (viewModel.canDisplayMobileDataWarningDialog.value == true) {
            event.onBeforeDialogDisplayedListener?.invoke()
            val mobileDataDialog = MobileDataDialogFragment()
            mobileDataDialog.setOnOkClickListener {
                viewModel.canDisplayMobileDataWarningDialog.value = false
                event.okButtonOnClickListener.invoke()
            }
            // In picture-in-picture mode a dialog cannot be shown, so an in-layout warning view is
            // made visible and the PIP actions are refreshed instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isInPictureInPictureMode) {
                binding.mobileDataWarningPipView.root.setVisible()
                mainRxBus.pipActionsRefreshEvent.post()
            } else {
                screenManager.showDialog(mobileDataDialog, MobileDataDialogFragment.TAG)
            }
        }
    }

    private fun loadProfileIcon() {
        val menuItem = binding.mainToolbar.menu.findItem(R.id.action_menu) ?: return
        val activeProfile = viewModel.getActiveProfileOrNull() ?: return
        val size = resources.getDimension(R.dimen.profile_image_size_menu).toInt()
        // Glide.with can throw, for example when the activity is already destroyed; the failure is
        // logged and the icon is left unchanged.
        runCatching { Glide.with(this) }
            .onSuccess { request ->
                request.asBitmap()
                    .load(activeProfile.avatar)
                    .apply(RequestOptions().override(size, size))
                    .transform(CircleCrop())
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                setProfileIcon(resource, menuItem)
                            }

                            // The bitmap is drawn into a new BitmapDrawable, so nothing needs
                            // releasing when the load is cleared.
                            override fun onLoadCleared(placeholder: Drawable?) = Unit
                        },
                    )
            }
            .onFailure { Timber.e(it) }
    }

    private fun setProfileIcon(icon: Bitmap, menuItem: MenuItem) {
        // The dot is painted directly onto the bitmap Glide delivered.
        var newIcon = icon
        // draw a dot over the icon when there are messages
        if ((heartBeatManager.messageCount.value ?: 0) > 0) {
            val positionX =
                resources.getDimension(R.dimen.profile_image_dot_position_horizontal)
            val positionY =
                resources.getDimension(R.dimen.profile_image_dot_position_vertical)
            val radius = resources.getDimension(R.dimen.profile_image_dot_radius)
            val canvas = Canvas(newIcon)
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.error500)
            canvas.drawCircle(positionX, positionY, radius, paint)
        }
        menuItem.icon = BitmapDrawable(resources, newIcon)
    }

    /* event bus handlers */

    private fun requestPlaybackEvent(event: RequestPlaybackEvent) {
        val playable = event.playable
        // The wifi-only preference is checked first and stops playback on mobile data with a
        // warning, before the data-use dialog is considered.
        if (preferences.isPlaybackOnWifiOnly && netInfo.isOnMobileData) {
            mainRxBus.showMessageEvent.post(
                ShowMessageEvent(
                    ShowMessageEvent.Type.WARNING,
                    stringProvider.translate(Translation.NO_WIFI_CONNECTION_DETECTED)
                )
            )
            return
        }

        if (viewModel.canDisplayMobileDataWarningDialog.value == true && netInfo.isOnMobileData &&
            preferences.isMobileDataWarnings
        ) {
            // Accepting the dialog re-posts the same request; because the dialog disables further
            // warnings, the second pass goes on to play.
            mainRxBus.showMobileDataDialogEvent.post(
                ShowMobileDataDialogEvent(
                    okButtonOnClickListener = { mainRxBus.requestPlaybackEvent.post(event) })
            )
            return
        }

        // A video screen already on top is reused instead of stacking another one.
        val videoScreen =
            if (isVideoOnTop()) screenManager.getTopScreen() as VideoScreen
            else videoScreenFactory.create().apply {
                screenManager.addScreen(this)
            }
        videoScreen.retrieveFragmentInstance().viewModel.play(
            playable = playable,
            playContext = event.playContext,
            playCollectorData = event.playCollectorData,
        )

        // The drawer closes after a short delay, and fullscreen is forced after a longer one, so
        // the video screen has time to show first.
        lifecycleScope.launch {
            delay(300L)
            binding.drawerLayout.closeDrawers()
        }

        if (event.forceFullscreen) {
            lifecycleScope.launch {
                delay(1000L)
                mainRxBus.forceFullscreenModeInVideoEvent.post()
            }
        }
    }

    private fun handleDrawerOpenableChange(isOpenable: Boolean, edgeGravity: Int) {
        val lockMode = if (isOpenable) {
            DrawerLayout.LOCK_MODE_UNLOCKED
        } else {
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        }
        binding.drawerLayout.setDrawerLockMode(lockMode, edgeGravity)
    }
}
