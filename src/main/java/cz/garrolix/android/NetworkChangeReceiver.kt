/*
 * Relays the connected flag of each broadcast's NetworkInfo onto the app's MainRxBus network
 * change event.
 */
package cz.garrolix.android

import android.content.Context
import android.content.Intent
import android.net.NetworkInfo

import androidx.core.content.IntentCompat

import cz.garrolix.android.mobile.core.util.MainRxBus

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

/**
 * Extra key read from the broadcast intent.
 */
private const val NETWORK_INFO = "networkInfo"

@AndroidEntryPoint
class NetworkChangeReceiver : Hilt_NetworkChangeReceiver() {

    @Inject
    internal lateinit var mainRxBus: MainRxBus

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        // The Hilt base class injects mainRxBus here.
        super.onReceive(context, intent)

        Timber.d("NetworkChangeReceiver.onReceive(): context = [$context], intent = [$intent]")

        // A broadcast without this extra posts nothing; otherwise the posted true or false is
        // exactly what isConnected reports.
        IntentCompat.getParcelableExtra(intent, NETWORK_INFO, NetworkInfo::class.java)?.let {
            Timber.d(it.toString())
            mainRxBus.networkChangeEvent.post(it.isConnected)
        }
    }
}
