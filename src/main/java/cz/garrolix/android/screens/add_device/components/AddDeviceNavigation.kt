/*
 * Builds the navigation graph for the add-device flow, which starts on the AddDevice destination.
 * Every destination renders its screen with the shared view model. Codes entered by PIN or found
 * by QR scan go to the caller through onCodeConfirmed, together with the originating screen and a
 * source tag. Two destinations read an optional string argument from their back stack entry.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.entities.pairing.Device
import cz.garrolix.android.screens.add_device.AddDeviceNavScreen
import cz.garrolix.android.screens.add_device.AddDeviceRootViewModel
import cz.garrolix.android.screens.add_device.screens.AddDeviceScreen
import cz.garrolix.android.screens.add_device.screens.CheckQrCodeScreen
import cz.garrolix.android.screens.add_device.screens.ExceededLimitPairedDevicesScreen
import cz.garrolix.android.screens.add_device.screens.PairingNotAllowedScreen

@Composable
fun AddDeviceNavigation(
    viewModel: AddDeviceRootViewModel,
    navController: NavHostController,
    onScanQrCode: () -> Unit,
    onCodeConfirmed: (String, AddDeviceNavScreen, String) -> Unit,
    onShowRemoveDeviceDialog: (Device, String, String) -> Unit,
) {
    // Read once here and used only to build the QR screen's title and hint texts.
    val stringProvider = viewModel.stringProvider

    NavHost(navController, AddDeviceNavScreen.AddDevice.route) {
        composable(AddDeviceNavScreen.AddDevice.route) {
            // Manual entry reports its code with the AddDevice screen and the "pin" tag. The
            // trailing lambda is the back action.
            AddDeviceScreen(
                viewModel,
                onCodeConfirmed = { code -> onCodeConfirmed(code, AddDeviceNavScreen.AddDevice, "pin") },
                onScanQrCode = onScanQrCode,
            ) {
                // The Boolean result is ignored here. The scan screen instead exits when the pop
                // fails.
                navController.popBackStack()
            }
        }

        composable(AddDeviceNavScreen.ScanQrCode.route) {
            val scanQrCodeTitle = stringProvider.tr(Translation.SCAN_QR_CODE)
            val findQrCodeText = stringProvider.tr(Translation.FIND_QR_CODE)

            CheckQrCodeScreen(
                scanQrCodeTitle,
                findQrCodeText,
                onQrCodeFound = { content ->
                    val index = content.lastIndexOf("/").takeIf { it >= 0 }
                    index?.let {
                        // The code starts at the last slash. For "a/b/XYZ", the index is 3 and the
                        // code is "/XYZ".
                        val code = content.substring(it)
                        onCodeConfirmed(code, AddDeviceNavScreen.ScanQrCode, "qr")
                        // Returns true once a slash was found. Content without any slash yields
                        // false and never reaches onCodeConfirmed.
                        true
                    } ?: false
                },
                onGoBack = {
                    if (!navController.popBackStack()) {
                        // nothing left to go back to, leave the whole flow
                        viewModel.exit()
                    }
                }
            )
        }

        composable(
            AddDeviceNavScreen.PairingNotAllowed.route,
            arguments = listOf(
                navArgument("link") {
                    type = NavType.StringType
                    // Because the argument may be absent, getString can hand null to
                    // PairingNotAllowedScreen.
                    nullable = true
                },
            )
        ) { backStackEntry ->
            PairingNotAllowedScreen(
                viewModel,
                backStackEntry.arguments?.getString("link"),
            ) {
                navController.popBackStack()
            }
        }

        composable(
            AddDeviceNavScreen.ExceededLimitPairedDevices.route,
            arguments = listOf(
                navArgument("mPairingType") {
                    // Same as above: the screen receives null when no pairing type was supplied.
                    nullable = true
                    type = NavType.StringType
                },
            )
        ) { backStackEntry ->
            ExceededLimitPairedDevicesScreen(
                viewModel,
                backStackEntry.arguments?.getString("mPairingType"),
                onShowRemoveDeviceDialog,
            ) {
                // Going back from the limit screen just pops to the previous destination.
                navController.popBackStack()
            }
        }
    }
}
