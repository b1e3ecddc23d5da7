/*
 * Entry screen that checks connectivity, logs the user in through AccountManager and then hands
 * off to profile selection or the main screen. refresh() shows either the loader or the
 * no-connection view, and asks the view model to load only when online. It runs on resume, on the
 * retry button and on network change events. The view model answers through LiveData events, which
 * drive login, account reset, the update dialog and the final navigation. Login state is shared
 * between tryLogIn and its asynchronous callback through loggingIn and isResumed.
 */
package cz.garrolix.android.activity

import android.accounts.AccountManager
import android.accounts.AccountManagerFuture
import android.accounts.OperationCanceledException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cz.garrolix.android.databinding.ActivityEntryBinding
import cz.garrolix.android.entities.AppUpdateInfo
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.account.AccountManagerUtil
import cz.garrolix.android.mobile.core.account.AccountRetriever
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.preferences.AccountPreferences
import cz.garrolix.android.screens.app_update.AppUpdateFragment
import cz.garrolix.android.util.CleanUtilImpl
import cz.garrolix.android.utils.netinfo.NetInfo
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Dialog tag looked up only in onSaveInstanceState, where any fragment with it is removed before
 * state is saved.
 */
private const val H264_SUPPORT_INFO_DIALOG_TAG = "h264_format_support_info"

@AndroidEntryPoint
class EntryActivity : Hilt_EntryActivity() {

    private var binding: ActivityEntryBinding? = null

    @Inject lateinit var mainRxBus: MainRxBus
    @Inject lateinit var netInfo: NetInfo
    @Inject lateinit var accountRetriever: AccountRetriever
    @Inject lateinit var accountInfo: AccountInfo
    @Inject lateinit var accountManagerUtil: AccountManagerUtil
    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var accountPreferences: AccountPreferences
    @Inject @Named("accountType") lateinit var accountType: String
    @Inject lateinit var cleanUtil: CleanUtilImpl

    private val viewModel by viewModels<EntryViewModel>()


    /**
     * Set in tryLogIn and cleared in the callback's finally block, both under synchronized(this),
     * so a pending login blocks a second first-run attempt.
     */
    private var loggingIn = false
    /**
     * True only between onResume and onPause; auth results that arrive while paused are dropped.
     */
    private var isResumed = false

    private val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        super.onCreate(savedInstanceState)
        binding = ActivityEntryBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        viewModel.init()
        // Retry runs the same connectivity check and load as onResume.
        binding!!.noConnectionRetry.setOnClickListener { refresh() }
        subscribeData()
        observeData()
    }

    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
        refresh()
        isResumed = true
    }

    override fun onPause() {
        Timber.d("onPause")
        isResumed = false
        super.onPause()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        supportFragmentManager.findFragmentByTag(H264_SUPPORT_INFO_DIALOG_TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        // Dropping subscriptions here stops network events from triggering refresh, and with it
        // fragment work, after state is saved.
        disposables.clear()
        super.onSaveInstanceState(outState)
    }

    private fun subscribeData() {
        disposables.apply {
            add(
                mainRxBus.networkChangeEvent
                    .subscribeSkipFirst { refresh() }
            )
        }
    }

    private fun observeData() {
        viewModel.needToSelectProfile.observe(this) { needToSelectProfile ->
            processProfileStatus(needToSelectProfile)
        }

        viewModel.resetAccounts.observe(this) { resetAccounts() }
        viewModel.tryLogin.observe(this) { firstRun -> tryLogIn(firstRun) }
        viewModel.updateAvailableEvent.observe(this) { appUpdateInfo -> displayUpdateAvailableScreen(appUpdateInfo) }
    }

    private fun refresh() {
        val connected = netInfo.isConnected
        Timber.d("Connected: $connected")
        // Connected shows the progress bar and hides the no-connection view; offline does the
        // reverse and skips loading.
        updateScreen(connected)
        if (connected) {
            viewModel.load(true)
        }
    }

    private fun updateScreen(connectionAvailable: Boolean) {
        Timber.d("updateScreen - connectionAvailable: $connectionAvailable")
        // Handle visibility of loader and no connection message.
        binding?.apply {
            entryProgressBar.visibility = if (connectionAvailable) View.VISIBLE else View.GONE
            connectToInternetView.visibility = if (connectionAvailable) View.GONE else View.VISIBLE
        }
    }

    private fun displayUpdateAvailableScreen(appUpdateInfo: AppUpdateInfo) {
        val appUpdateFragment = AppUpdateFragment.newInstance(appUpdateInfo)
        appUpdateFragment.skipListener = {
            viewModel.onSkipUpdatePressed()
        }
        appUpdateFragment.show(supportFragmentManager, "app_update")
    }

    /**
     * Try to obtain already existing account (and auth token) or create new one.
     */
    private fun tryLogIn(firstRun: Boolean) {
        Timber.d("tryLogIn - firstRun: " + firstRun)

        // Runs before the guard, so even an attempt that is skipped still cleans.
        cleanUtil.clean()

        synchronized(this) {
            // Only first-run attempts are dropped while one is pending; with loggingIn true and
            // firstRun false, the login still proceeds.
            if (loggingIn && firstRun) {
                return
            }
            loggingIn = true
        }

        // try to create account for old user (to be able to obtain auth token next)
        if (!accountManagerUtil.accountExists() && accountPreferences.hasOldUser()) {
            accountManagerUtil.addAccount(
                accountPreferences.oldUserName,
                accountPreferences.oldGeneratedPassword,
                accountPreferences.oldDeviceId,
                null
            )
            accountPreferences.removeOldUser()
        }

        // obtain account (and auth token)
        Timber.d("executing getAuthTokenByFeatures()")
        // The activity is passed so AccountManager can show its own add-account or login UI; with
        // a null handler the callback runs on the main thread.
        accountManager.getAuthTokenByFeatures(accountType, "password", null, this, null, null, { future -> onAuthTokenRetrieved(firstRun, future) }, null)
    }

    /**
     * Callback called by AccountManager with result of creating and logging in account.
     */
    private fun onAuthTokenRetrieved(firstRun: Boolean, future: AccountManagerFuture<Bundle>) {
        Timber.d("onAuthTokenRetrieved")
        try {
            // Blocks until the request ends and throws if it was cancelled or failed, which sends
            // control to the catch block.
            val bundle = future.result
            // Early return still reaches finally, so loggingIn is reset.
            if ( ! isResumed) return
            val token: String? = bundle.getString(AccountManager.KEY_AUTHTOKEN)
            // No token: on first run the view model loads with false; on later runs all accounts
            // are wiped and loading restarts.
            if (token.isNullOrEmpty()) {
                Timber.d("getAuthTokenByFeatures: no token available")
                if (firstRun) {
                    viewModel.load(false)
                } else {
                    resetAccounts()
                }
            } else {
                Timber.d("getAuthTokenByFeatures: token acquired")
                onTokenAcquired(bundle!!)
            }
        } catch (e: Exception) {
            Timber.e(e, "onAuthTokenException")
            if (e is OperationCanceledException) {
                // Cancelling, for example backing out of the login UI, just closes the app; any
                // other error clears accounts and restarts this activity in a fresh task.
                finish()
            } else {
                resetAccounts()
                finishAffinity()
                startActivity(Intent(this, EntryActivity::class.java))
            }
        } finally {
            synchronized(this) {
                loggingIn = false
            }
        }
    }

    /**
     * Remove all accounts and load again to reinitialize the app.
     */
    private fun resetAccounts() {
        Timber.d("resetAccounts")
        // Loading again after removal lets the view model start login from a clean state.
        accountManagerUtil.removeAllAccounts()
        viewModel.load(true)
    }

    private fun onTokenAcquired(bundle: Bundle) {
        val account = accountRetriever.getAccount(bundle)
        accountInfo.setAccount(account)
        viewModel.checkBeforeAppContentLaunch()
    }

    private fun processProfileStatus(needToSelectProfile: Boolean) {
        startActivity(
            if (needToSelectProfile) ProfilesActivity.getIntent(this)
            else MainActivity.getIntent(this, intent)
        )
        // The fade transition is set both before and after finish, covering both the launch and
        // the close.
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

}
