/*
 * Holds the main-device and Chromecast channel lists fetched together as one result.
 */
package cz.garrolix.android.repository.channel

import cz.garrolix.android.entities.playbase.Channel

data class DevicePlaylistData(
        var mainDeviceChannelsData: List<Channel>,
        var chromecastChannelsData: List<Channel>)
