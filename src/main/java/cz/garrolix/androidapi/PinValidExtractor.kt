/*
 * Reads the nullable valid flag of a PIN check; verifyPin maps null to false.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.IsPinValidResponse

internal object PinValidExtractor : (IsPinValidResponse) -> Boolean? {
    override fun invoke(it: IsPinValidResponse): Boolean? =
        it.valid
}
