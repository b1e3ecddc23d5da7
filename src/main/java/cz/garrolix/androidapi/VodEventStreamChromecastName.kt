/*
 * Supplies the fixed deviceType string that getVodEventStream sends when isChromecast is true.
 */
package cz.garrolix.androidapi

internal object VodEventStreamChromecastName : () -> String {
    override fun invoke(): String = "chromecast"
}
