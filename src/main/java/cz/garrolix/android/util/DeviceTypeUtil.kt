/*
 * Reports which device plays media: CHROMECAST when the named provider says Chromecast is active,
 * else MAIN. The provider is read on each access, so the value is never cached.
 */
package cz.garrolix.android.util

import cz.garrolix.android.common.media.DeviceType
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class DeviceTypeUtil @Inject constructor(
    @param:Named(
        "isChromecastActive"
    ) private val isChromecastActiveProvider: Provider<Boolean>
) {

    val activeDeviceType: DeviceType get() {
        return if (isChromecastActiveProvider.get()) {
            DeviceType.CHROMECAST
        } else {
            DeviceType.MAIN
        }
    }

}
