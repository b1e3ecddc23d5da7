/*
 * Groups checkable quality choices separately for mobile data, Wi-Fi and Chromecast.
 */
package cz.garrolix.android.screens.settings.data

data class SettingsQualitiesWrapper(
    val mobileDataOptions:List<OptionWrapper.SingleOption>,
    val wifiDataOptions:List<OptionWrapper.SingleOption>,
    val chromecastDataOptions:List<OptionWrapper.SingleOption>)
