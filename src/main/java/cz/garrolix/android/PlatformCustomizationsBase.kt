/*
 * Declares one hook that each platform variant implements to set up its analytics tools.
 */
package cz.garrolix.android

abstract class PlatformCustomizationsBase {

    abstract fun initAnalyticsTools()
}
