/*
 * Runs the login screen's state: it syncs server time, chooses which login methods to offer and,
 * when one of them needs a pairing code, runs a device pairing flow. Pairing asks UserService for
 * a code and device credentials, shows the code, counts down to its expiry and polls the pairing
 * state; once the state is paired it logs the device in, loads the user info and publishes
 * success. Results reach the UI through LiveData fields and single-shot events. Pairing work lives
 * in pairingDisposables and two coroutine jobs that clearPairingDisposables stops together.
 * pausePairing records when it stopped, so continuePairingIfNeeded can later resume with the same
 * credentials and a shortened countdown.
 */
package cz.garrolix.android.activity

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cz.garrolix.android.R
import cz.garrolix.android.common.mvvm.SingleLiveEvent
import cz.garrolix.android.common.rx.Rx.Companion.subscribeSingle
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.constants.areGoogleServicesEnabled
import cz.garrolix.android.entities.login.PairingState
import cz.garrolix.android.mobile.core.account.AccountManagerUtil
import cz.garrolix.android.repository.MiscRepository
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.android.screens.login.adapter.LoginOptions
import cz.garrolix.android.screens.login.adapter.needPairingCode
import cz.garrolix.android.util.isDeviceHuawei

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable
import io.sentry.Sentry
import io.sentry.SentryEvent

import javax.inject.Inject
import javax.inject.Named

import kotlin.math.max

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.joda.time.DateTimeConstants

import timber.log.Timber

@HiltViewModel
class LoginActivityViewModel @Inject constructor(@ApplicationContext private val appContext: Context,
                                                 internal val authService: UserService,
                                                 private val timeInfo: TimeInfo,
                                                 private val userRepository: UserRepository,
                                                 private val accountManagerUtil: AccountManagerUtil,
                                                 private val miscRepository: MiscRepository,
                                                 private val timeUtil: TimeUtil,
                                                 @Named("accountType") val accountType: String,
                                                 private val stringProvider: StringProvider,
                                                 private val appUpdateCheckUtil: AppUpdateCheckUtil) : ViewModel() {

    companion object {
        /**
         * Milliseconds between pairing-state polls, and also the wait before the first poll of a
         * fresh code.
         */
        private const val PAIRING_CHECK_FREQUENCY = 5000L
    }

    /**
     * Polling coroutine; cancelled and replaced on each checkPairingCode call.
     */
    private var checkPairingJob: Job? = null
    /**
     * Credentials from the last successful startPairing, reused when pairing resumes so the same
     * code keeps being checked.
     */
    private var lastLoginData: NewLoginData? = null
    /**
     * Stays null until the time request finishes, either way; initLoginScreensIfNeeded uses that
     * to run only once.
     */
    var loginOptions: List<String>? = null
    /**
     * Seconds left on the code, shared between the countdown loop and the resume calculation.
     */
    private var remainingTimeSec: Long = 0
    private var pairingCountdownJob: Job? = null
    /**
     * Wall-clock millis at the last pause, subtracted from the current time when pairing resumes.
     */
    private var countDownStoppedMs: Long? = null
    private val initDisposables = CompositeDisposable()
    private val pairingDisposables = CompositeDisposable()

    val loginInitComplete = MutableLiveData<Unit>()
    val loginMethodsInitLoading = MutableLiveData<Boolean>()
    val translationsState = MutableLiveData<Boolean>()
    val pairingCodeExpired = SingleLiveEvent.Empty()
    val pairingRemainingTimeS = MutableLiveData<Long>()
    val success = SingleLiveEvent.Data<LoginFinishData>()
    val error = SingleLiveEvent.Data<Throwable>()
    val pairingCode = MutableLiveData<String>()

    override fun onCleared() {
        initDisposables.clear()
        clearPairingDisposables()
        super.onCleared()
    }

    fun addAccount(userName: String, password: String, deviceId: String, authToken: String? = null) {
        accountManagerUtil.addAccount(userName, password, deviceId, authToken)
    }

    fun updateAccount(userName: String, password: String, deviceId: String) {
        accountManagerUtil.updateAccount(userName, password, deviceId)
    }

    fun initLoginScreensIfNeeded() {
        if (loginOptions != null) {
            return
        }

        // Method setup waits on the server time; on failure the screen falls back to the default
        // method list instead of staying in loading.
        miscRepository.getTime()
                .doOnSubscribe {
                    // Posted rather than set, because the subscribe callback is not assumed to run
                    // on the main thread.
                    loginMethodsInitLoading.postValue(true)
                }
                .subscribeSingle({
                    timeUtil.synchronizeTime(it.time, it.dateTimeZone)

                    val appConfig = appUpdateCheckUtil.appConfig
                    loginOptions = processPairingMethods(appConfig?.pairingMethods)

                    continuePairingIfNeeded()

                    loginMethodsInitLoading.value = false
                    loginInitComplete.value = Unit
                }, {
                    loginOptions = processPairingMethods(null)

                    loginMethodsInitLoading.value = false
                    loginInitComplete.value = Unit
                }, disposables = initDisposables)


        // Checked at once, independent of the time request; true tells the UI the translations are
        // missing and a restart is needed.
        val needsRestart = stringProvider.isEmpty()
        translationsState.value = needsRestart

        // Empty translations are reported to Sentry.
        if (needsRestart) {
            Sentry.captureEvent(SentryEvent(IllegalStateException("Personigo in invalid state.")))
        }
    }

    fun continuePairingIfNeeded() {
        if (!loginOptions.needPairingCode()) {
            pausePairing()
        } else {
            // A saved login means pairing was paused rather than never started, so the existing
            // code is resumed instead of requesting a new one.
            val loginData = lastLoginData
            if (loginData != null) {
                // false makes the first poll immediate, since the code may have been confirmed
                // while paused.
                checkPairingCode(loginData, false)

                // Example: paused with 120 s left and resumed 30000 ms later gives 30 s elapsed,
                // so the countdown restarts at 90.
                val countDownStopLengthMs = timeInfo.now.millis - (countDownStoppedMs ?: 0L)
                val countDownStopLengthS = countDownStopLengthMs / DateTimeConstants.MILLIS_PER_SECOND
                startExpireCountDown(remainingTimeSec - countDownStopLengthS)
            } else {
                startPairing()
            }
        }
    }

    fun pausePairing() {
        clearPairingDisposables()
        // Only the stop time is kept; lastLoginData and remainingTimeSec survive so the flow can
        // resume.
        countDownStoppedMs = timeInfo.now.millis
    }

    private fun clearPairingDisposables() {
        checkPairingJob?.cancel()
        pairingDisposables.clear()
        pairingCountdownJob?.cancel()
    }

    private fun processPairingMethods(pairingMethods: List<String>?): List<String> {
        Timber.d("Pairing methods: $pairingMethods")
        // Only ids that match a LoginOptions entry survive, and the Google and Facebook ids are
        // dropped whenever their enabled checks return false.
        val allKnownPairingMethods = LoginOptions.values().map { it.id }

        var filteredPairingMethods = pairingMethods?.filter {
            allKnownPairingMethods.contains(it)
                    && !(it == LoginOptions.GOOGLE.id && !isGoogleLoginEnabled())
                    && !(it == LoginOptions.FACEBOOK.id && !isFacebookLoginEnabled())
        }

        // A null, empty or fully filtered list falls back to credentials only, so the screen
        // always offers at least one method.
        if (filteredPairingMethods.isNullOrEmpty()) {
            filteredPairingMethods = listOf(LoginOptions.CREDENTIALS.id)
        }

        return filteredPairingMethods
    }

    private fun areSocialNetworksEnabled(): Boolean {
        // Social network login is switched off regardless of Google services.
        return areGoogleServicesEnabled() && false
    }

    private fun isFacebookLoginEnabled(): Boolean {
        return areSocialNetworksEnabled()
    }

    private fun isGoogleLoginEnabled(): Boolean {
        // Google login is also excluded on Huawei devices.
        return areSocialNetworksEnabled() && !isDeviceHuawei()
    }

    private fun startPairing() {
        // Stops any earlier poll or countdown so that only one pairing cycle runs.
        clearPairingDisposables()

        // now start pairing

        authService.startPairing()
            .subscribeSingle({ data ->
                val loginData = NewLoginData(data.deviceId, data.password)
                lastLoginData = loginData

                // The pin is shown in groups of three; a six-character pin fills two slots, and
                // any missing group is passed to the placeholder as an empty string.
                val chunkedPairingCode = data.pairingPin.chunked(3)
                pairingCode.value = appContext.getString(
                    R.string.login_pairing_code_placeholder,
                    chunkedPairingCode.getOrNull(0) ?: "",
                    chunkedPairingCode.getOrNull(1) ?: "",
                    chunkedPairingCode.getOrNull(2) ?: "")

                // Clamped at zero so an already expired code makes the countdown expire on its
                // first pass.
                val remainingTimeS = max(0L, timeInfo.getRemainingTime(data.expireTime).standardSeconds)

                startExpireCountDown(remainingTimeS)

                checkPairingCode(loginData)

            }, {
                error.call(it)
            }, disposables = pairingDisposables)
    }

    private fun startExpireCountDown(remainingTimeS: Long) {
        remainingTimeSec = remainingTimeS

        // The loop publishes the current value and then decrements it after one second, so a start
        // of 3 shows 3, 2 and 1 before the code expires.
        pairingCountdownJob = viewModelScope.launch {
            while (isActive) {
                if (remainingTimeSec <= 0) {
                    pairingCodeExpired.call()
                    // kill and let's start pairing from the beginning
                    startPairing()
                    cancel()
                } else {
                    pairingRemainingTimeS.value = remainingTimeSec
                    delay(DateTimeConstants.MILLIS_PER_SECOND.toLong())
                    remainingTimeSec--
                }
            }
        }
    }

    private fun checkPairingCode(loginData: NewLoginData, firstCheck: Boolean = true) {
        checkPairingJob?.cancel()

        checkPairingJob = viewModelScope.launch {
            //keep checking the pairing state until we're successfully paired

            delay(if (firstCheck) PAIRING_CHECK_FREQUENCY else 0L)
            while (isActive) {
                // A null state or any state other than paired simply waits for the next poll.
                val pairingState = authService.pairingStateSuspend(loginData.deviceId, loginData.password)
                if (pairingState?.state == PairingState.State.PAIRED) {
                    // The loop keeps running until clearPairingDisposables cancels it after a
                    // successful login.
                    retrieveLoginData(loginData)
                }

                delay(PAIRING_CHECK_FREQUENCY)
            }
        }
    }

    protected fun retrieveLoginData(newLoginData: NewLoginData) {
        // Device login comes first; the user info request then runs, and both results are joined
        // into a LoginFinishData.
        authService.deviceLogin(newLoginData.deviceId, newLoginData.password, true)
            .flatMap { accountData -> userRepository.getUserInfo().map { Pair(it, accountData) } }
            .map { LoginFinishData(it.second, it.first) }
            .subscribeSingle({
                success.call(it)
                // Stops the polling and countdown once the login is delivered.
                clearPairingDisposables()
            }, {
                error.call(it)
            }, disposables = pairingDisposables)
    }
}
