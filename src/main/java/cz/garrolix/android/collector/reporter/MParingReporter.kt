/*
 * Reports the outcomes of device pairing, renaming and removal. Each public method fills an
 * MPairing with the fixed type pair, rename or remove. It then calls send, which wraps the record
 * in a functions/mpairing Flow for CollectorApi.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.flowType.MPairing
import javax.inject.Inject

class MParingReporter @Inject constructor(private val collectorApi: CollectorApi) {

    fun reportDevicePaired(type: String, deviceId: Long, deviceType: String) {
        val data = MPairing(
            pairingType = type,
            deviceId = deviceId,
            deviceType = deviceType,
            type = "pair"
        )
        send(data)
    }

    fun reportDevicePairingError(error: String) {
        // Pairing errors also use type pair and supply no device fields.
        val data = MPairing(
            errorType = error,
            type = "pair"
        )
        send(data)
    }

    /**
     * error defaults to null, so callers may leave it out.
     */
    fun reportDeviceRenamed(deviceId: Long?, deviceType: String, error: String? = null) {
        val data = MPairing(
            errorType = error,
            deviceId = deviceId,
            deviceType = deviceType,
            type = "rename"
        )
        send(data)
    }

    fun reportDeviceRemoved(deviceId: Long?, deviceType: String, error: String? = null) {
        val data = MPairing(
            errorType = error,
            deviceId = deviceId,
            deviceType = deviceType,
            type = "remove"
        )
        send(data)
    }

    private fun send(data: MPairing) {
        val flow = Flow("functions/mpairing", data)
        collectorApi.processMessage(flow)
    }
}
