/*
 * Sets up app-wide services when the process starts: collector reporting, logging, crash handling,
 * a network receiver and foreground/background tracking. onCreate derives the collector timing
 * from preferences and initializes LogCollector and DebugReporter with the same CollectorApi. It
 * then plants Timber trees; CollectorTree forwards INFO logs through addMessage, which turns
 * "argument:" text into a key/value map for DebugReporter. The lifecycle tracker starts device
 * status reporting in the foreground. In the background it flushes pending collector messages and
 * stops that reporting. CrashHandler records crash state, may report the stack trace through Api,
 * and then hands the crash to the handler it was given.
 */
package cz.garrolix.android

import android.Manifest
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.reporter.DebugReporter
import cz.garrolix.android.collector.reporter.LogCollector
import cz.garrolix.android.collector.util.DeviceReportSensor
import cz.garrolix.android.common.rx.RxDefaultErrorHandler
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.entity.SessionData
import cz.garrolix.android.mobile.core.util.Util
import cz.garrolix.android.preferences.CollectorPreferences
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.util.AppVersionUtil
import cz.garrolix.android.util.SentryUtil
import cz.garrolix.android.util.updateConfiguration
import cz.garrolix.android.utils.AppLifecycleTracker
import cz.garrolix.androidapi.Api

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.functions.Consumer

import javax.inject.Inject

import net.danlew.android.joda.JodaTimeAndroid

import st.suite.android.suitestinstrumentalservice.SuitestInstrumentalApplication

import timber.log.Timber

@HiltAndroidApp
open class BaseApplication : Hilt_BaseApplication() {

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var crashHandler: CrashHandler
    @Inject lateinit var collectorApi: CollectorApi
    @Inject lateinit var sessionData: SessionData
    @Inject internal lateinit var deviceReportSensor: DeviceReportSensor

    companion object {
        /**
         * Text before the first "argument:" becomes the DebugReporter message, and the text after
         * it is parsed into arguments. For example, "Login argument:user: a,mode: b" gives the
         * message "Login " and the map {user=a, mode=b}. Segments after a second "argument:" are
         * ignored, and a message without the marker is sent with an empty map.
         */
        private fun addMessage(message: String) {
            var arguments = HashMap<String, String>()
            val messageParts = message.split("argument:".toRegex()).toTypedArray()
            if (messageParts.size > 1) {
                arguments = returnArgument(messageParts[1])
            }
            DebugReporter.add(messageParts[0], arguments)
        }

        /**
         * Each comma-separated pair must contain ": ". A part without it has no keyValue[1], and
         * is skipped. A repeated key keeps its last value.
         */
        private fun returnArgument(argument: String): HashMap<String, String> {
            val arguments = HashMap<String, String>()
            // Only the comma is split off, so a space after it stays in the key: "a: 1, b: 2"
            // yields the keys "a" and " b".
            val argumentPart = argument.split(",".toRegex()).toTypedArray()

            for (i in argumentPart.indices) {
                val keyValue = argumentPart[i].split(": ".toRegex()).toTypedArray()
                if (keyValue.size > 1) {
                    arguments[keyValue[0]] = keyValue[1]
                }
            }

            return arguments
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateConfiguration(this)
    }

    override fun onCreate() {
        super.onCreate()
        SuitestInstrumentalApplication.init(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        JodaTimeAndroid.init(this)
        updateConfiguration(this)
        // The same seconds preference sets both the initial delay and the period, so a value of 30
        // gives 30000 ms for each.
        collectorApi.reportDelayMs = preferences.debugCollectorReportPeriodS * 1000L
        collectorApi.reportPeriodMs = preferences.debugCollectorReportPeriodS * 1000L
        LogCollector.init(collectorApi, "2.81.113")
        DebugReporter.init(collectorApi)
        // forwards info logs to the collector
        Timber.plant(CollectorTree())
        // CollectorTree is planted in every case, while console output through DebugTree depends
        // on the debugLogs preference.
        if (preferences.debugLogs) {
            Timber.plant(Timber.DebugTree())
        }
        SentryUtil.set(this)
        // CrashHandler replaces the process-wide handler and still calls the injected defaultUEH
        // at the end of each crash.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        // register broadcast receiver for network changes
        val networkIntentFilter = IntentFilter()
        networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(NetworkChangeReceiver(), networkIntentFilter)
        // horizontal orientation preference is replaced by new screen orientation preference
        if (preferences.horizontalOrientation) {
            preferences.screenOrientation = "0"
            preferences.horizontalOrientation = false
        }
        setAppLifecycleTracker()
        sendAppInfoToCollector()
        RxDefaultErrorHandler.setup()
    }

    private fun sendAppInfoToCollector() {
        var rom: String? = null
        // Build.getSerial exists from API 26 and needs READ_PHONE_STATE. Any exception it throws
        // is swallowed, so rom stays null and the app info is sent anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            try {
                rom = Build.getSerial()
            } catch (e: Exception) {
            }
        }
        LogCollector.sendAppInfo(Build.VERSION.RELEASE, Build.MODEL, rom, "googleNuplin", false)
    }

    private fun setAppLifecycleTracker() {
        val appLifecycleTracker = AppLifecycleTracker()
        appLifecycleTracker.setAppInForegroundListener {
            Timber.d("#App: moving into foreground.")
            deviceReportSensor.startDeviceStatusReporting()
        }
        appLifecycleTracker.setAppInBackgroundListener {
            Timber.d("#App: moving into background.")
            // Pending collector messages are flushed before periodic sending and device reporting
            // stop, so queued data is sent when the app leaves the foreground.
            collectorApi.sendPendingMessagesAndStopPeriodicSending()
            deviceReportSensor.stopDeviceStatusReporting()
        }
        registerActivityLifecycleCallbacks(appLifecycleTracker)
    }

    /**
     * Tree for TimberLog. Filters log to collector.
     */
    private class CollectorTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Only INFO logs reach the collector. The Timber.d call below logs at DEBUG, so it
            // passes back through this tree without calling addMessage again.
            if (priority == Log.INFO) {
                Timber.d("message in log %s", message)
                addMessage(message)
            }
        }
    }

    class CrashHandler @Inject constructor(
            private val mApi: Api,
            private val accountInfo: AccountInfo,
            private val mSharedPreferences: SharedPreferences,
            private val defaultUEH: Thread.UncaughtExceptionHandler,
            private val mAppVersionUtil: AppVersionUtil,
            private val mCollectorPreferences: CollectorPreferences,
            private val timeInfo: TimeInfo
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            mCollectorPreferences.apply {
                // The crash flag and message are saved before any network call, so they are stored
                // even if reporting fails. A null timeDiffMs counts as 0.
                setCrash(true)
                setCrashMessage(DebugReporter.getMessage(timeInfo.timeDiffMs ?: 0))
            }

            // CONTINUE_LOGGING defaults to true and is switched off for good once the server
            // answers false, so later crashes skip reporting.
            if (mSharedPreferences.getBoolean("CONTINUE_LOGGING", true)) {
                val user = accountInfo.toUser()
                // Reporting needs a signed-in user with a device id; otherwise only the local
                // crash record is written.
                if (user != null && user.deviceId != null) {
                    mApi.reportProblem(Log.getStackTraceString(ex), user.deviceId,
                            mAppVersionUtil.versionName)
                            .compose(Util.applySchedulers())
                            .subscribe(Consumer { logged ->
                                if (!logged) {
                                    mSharedPreferences.edit()
                                            .putBoolean("CONTINUE_LOGGING", false).apply()
                                }
                            }, Consumer { error -> Timber.e(error, "cannot report problem") })
                }
            }
            defaultUEH.uncaughtException(thread, ex)
        }
    }
}
