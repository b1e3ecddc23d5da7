/*
 * Builds a quality wrapper whose three option lists are all empty, under a fixed JVM class name.
 */
@file:JvmName("SettingsQualitiesWrapperKt")

package cz.garrolix.android.screens.settings.data

fun emptySettingsQualitiesWrapper() = SettingsQualitiesWrapper(
    mobileDataOptions = emptyList(),
    wifiDataOptions = emptyList(),
    chromecastDataOptions = emptyList()
)
