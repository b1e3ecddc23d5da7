/*
 * Defines the add-device flow's navigation routes as singleton screens. Two of the routes carry an
 * optional query argument whose placeholder names come from AddDeviceNavigation. createRoute hands
 * the route template and the argument to the inherited createStringArgRoute.
 */
package cz.garrolix.android.screens.add_device

import cz.garrolix.android.ui.compose.ComposeNavigation

sealed class AddDeviceNavScreen (override val route: String) : ComposeNavigation(route) {
    object AddDevice : AddDeviceNavScreen("AddDevice")
    /**
     * The template holds a placeholder for the pairing type, which pairDevice later passes back as
     * its type.
     */
    object ExceededLimitPairedDevices : AddDeviceNavScreen("ExceededLimitPairedDevices?$NAV_ARG_M_PAIRING_TYPE={$NAV_ARG_M_PAIRING_TYPE}") {
        fun createRoute(arg: String? = null): String = createStringArgRoute(route, arg)
    }
    object PairingNotAllowed : AddDeviceNavScreen("PairingNotAllowed?$NAV_ARG_LINK={$NAV_ARG_LINK}") {
        fun createRoute(arg: String? = null): String = createStringArgRoute(route, arg)
    }
    object ScanQrCode : AddDeviceNavScreen("ScanQrCode")
}
