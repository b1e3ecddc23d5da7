/*
 * Builds the capability set a playback target advertises. It always starts with VAST and
 * CLIENT_VAST, then adds WEB_VTT and ADAPTIVE from the PlayerCapabilities chosen for the device
 * type. HEVC needs both the user's H265 preference and player support. The device type picks
 * between the two named PlayerCapabilities injected for the device and for Chromecast.
 */
package cz.garrolix.android.util

import cz.garrolix.android.common.media.DeviceType
import cz.garrolix.android.mobile.core.player.PlayerCapabilities
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.androidapi.model.Capability
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class CapabilitiesInfoUtil @Inject constructor(
    @param:Named("device") private val devicePlayerCapabilities: PlayerCapabilities,
    @param:Named("chromecast") private val chromecastPlayerCapabilities: PlayerCapabilities,
    private val preferences: Preferences
) {

    fun getDeviceCapabilities(deviceType: DeviceType): Set<Capability> {
        val capabilities = mutableSetOf(
            Capability.VAST,
            Capability.CLIENT_VAST
        )

        val playerCapabilities = getPlayerCapabilities(deviceType)

        if (preferences.isH265Enabled && playerCapabilities.supportsH265()) {
            capabilities.add(Capability.HEVC)
        }
        if (playerCapabilities.supportsWebVTT()) {
            capabilities.add(Capability.WEB_VTT)
        }
        if (playerCapabilities.supportsAdaptive()) {
            capabilities.add(Capability.ADAPTIVE)
        }
        return capabilities
    }

    /**
     * The when has no else branch, so each DeviceType needs its own branch here; a new type will
     * not compile until it gets one.
     */
    private fun getPlayerCapabilities(deviceType: DeviceType) = when(deviceType) {
        DeviceType.MAIN -> devicePlayerCapabilities
        DeviceType.CHROMECAST -> chromecastPlayerCapabilities
    }

}
