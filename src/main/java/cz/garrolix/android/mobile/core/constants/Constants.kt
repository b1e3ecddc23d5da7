/*
 * ARG_DEVICE_ID is the AccountManager user-data key that AccountInfo reads the device id from.
 */
package cz.garrolix.android.mobile.core.constants

const val ARG_DEVICE_ID = "cz.garrolix.account.ARG_DEVICE_ID"

const val CONTINUE_LOGGING = "CONTINUE_LOGGING"
