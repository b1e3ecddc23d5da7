/*
 * Query-argument names shared by the add-device route templates.
 */
package cz.garrolix.android.screens.add_device

const val NAV_ARG_M_PAIRING_TYPE = "mPairingType"
const val NAV_ARG_LINK = "link"
