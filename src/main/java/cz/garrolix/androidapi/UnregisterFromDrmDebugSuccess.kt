/*
 * Maps the Status reply of unregisterFromDrmDebug to its isSuccess flag.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.Status

internal object UnregisterFromDrmDebugSuccess : (Status) -> Boolean {
    override fun invoke(it: Status): Boolean =
        it.isSuccess
}
