/*
 * Restarts the app process. When flushCollector is set, it first asks the collector API to send
 * pending messages and restarts from that call's completion callback.
 */
package cz.garrolix.android.mobile.core.util

import android.content.Context
import android.preference.PreferenceManager

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.CollectorPostCallback
import cz.garrolix.android.common.util.ProcessPhoenix

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import timber.log.Timber

class RestartWrapperImpl @Inject constructor(@ApplicationContext
                                             private val appContext: Context,
                                             private val collectorApi: CollectorApi
) : RestartWrapper {

    override fun restart(flushCollector: Boolean) {
        val callback = CollectorPostCallback {
            Timber.d("Restarting app")
            // Commits the default shared preferences synchronously just before the process is
            // rebuilt.
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().commit()
            ProcessPhoenix.triggerRebirth(appContext)
        }

        if (flushCollector) {
            collectorApi.sendPendingMessages(callback)
        } else {
            // Without flushing, the same callback runs at once with true, so both branches restart
            // the app the same way.
            callback.response(true)
        }
    }
}
