/*
 * Restarts the app through RestartWrapper whenever this receiver gets a broadcast.
 */
package cz.garrolix.android

import android.content.Context
import android.content.Intent

import cz.garrolix.android.mobile.core.util.RestartWrapper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LanguageChangedReceiver : Hilt_LanguageChangedReceiver() {

    @Inject
    lateinit var restartWrapper: RestartWrapper

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The Hilt base class injects restartWrapper here, so this call must come before the field
        // is used.
        super.onReceive(context, intent)

        restartWrapper.restart(flushCollector = false)
    }
}
