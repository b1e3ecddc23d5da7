package cz.garrolix.android.screens.add_device.screens

import androidx.compose.runtime.Composable

import cz.garrolix.android.entities.pairing.Device
import cz.garrolix.android.screens.add_device.AddDeviceRootViewModel

/**
 * The navigation destination of the device-limit screen: removing a device hands on the pairing
 * type from the route, so the pairing retried after the removal is reported the same way.
 */
@Composable
fun ExceededLimitPairedDevicesScreen(
    viewModel: AddDeviceRootViewModel,
    pairingType: String?,
    onShowRemoveDeviceDialog: (Device, String, String) -> Unit,
    onGoBack: () -> Boolean,
) {
    ExceededLimitPairedDevices(
        viewModel,
        onRemoveDevice = { device, pairingCode -> onShowRemoveDeviceDialog(device, pairingCode, pairingType.orEmpty()) },
        onGoBack = onGoBack,
    )
}
