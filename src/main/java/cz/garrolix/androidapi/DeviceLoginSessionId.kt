/*
 * Pulls the String sessionId out of a DeviceLoginResponse and ignores its other fields.
 */
package cz.garrolix.androidapi

import cz.garrolix.androidapi.model.DeviceLoginResponse

internal object DeviceLoginSessionId : Function1<DeviceLoginResponse, String> {
    override fun invoke(it: DeviceLoginResponse) = it.sessionId
}
