/*
 * Injectable pairing check for the remote control; isSdmcControllerPaired returns false on every
 * call, whatever is paired.
 */
package cz.garrolix.android.collector.util

import javax.inject.Inject

//hangkongSdmcNanoXrController
private const val HANGKONG_MAC_OUI = "54:03:84"
private const val HID_UUID = "00001812-0000-1000-8000-00805f9b34fb"

/**
 * Necessary variable for determining for which remote control sent bluetooth micro packets.
 */
class BtRemotePairingInfo @Inject constructor()
{

    fun isSdmcControllerPaired(): Boolean {
        return false
    }
}
