/*
 * Provides an injectable singleton platform customization whose analytics setup hook does nothing.
 */
package cz.garrolix.android.platform

import cz.garrolix.android.PlatformCustomizationsBase

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlatformCustomizations @Inject constructor(): PlatformCustomizationsBase() {

    override fun initAnalyticsTools() {
    }
}
