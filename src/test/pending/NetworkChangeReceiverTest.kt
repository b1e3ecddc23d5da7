package cz.garrolix.android

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

/** The app's connectivity receiver passes each network change on to the app's event bus. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkChangeReceiverTest {

    private fun networkChange(state: NetworkInfo.State, detailed: NetworkInfo.DetailedState) =
        Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(
            ConnectivityManager.EXTRA_NETWORK_INFO,
            ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state)
        )

    @Test
    fun connectivityBroadcastPostsWhetherTheNetworkIsConnected() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val receiver = NetworkChangeReceiver()
        // A broadcast without network info posts nothing; it only lets the app inject the receiver.
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        val posted = mutableListOf<Boolean>()
        receiver.mainRxBus.networkChangeEvent.subscribe { posted += it }
        receiver.onReceive(context, Intent(ConnectivityManager.CONNECTIVITY_ACTION))

        receiver.onReceive(context, networkChange(NetworkInfo.State.DISCONNECTED, NetworkInfo.DetailedState.DISCONNECTED))
        receiver.onReceive(context, networkChange(NetworkInfo.State.CONNECTED, NetworkInfo.DetailedState.CONNECTED))

        assertEquals(listOf(false, true), posted)
    }
}
