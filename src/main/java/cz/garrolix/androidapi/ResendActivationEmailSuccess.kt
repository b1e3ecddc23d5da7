/*
 * Maps the Status reply of resendActivationEmail to its isSuccess flag.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.Status

internal object ResendActivationEmailSuccess : (Status) -> Boolean {
    override fun invoke(it: Status): Boolean =
        it.isSuccess
}
