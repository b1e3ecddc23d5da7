/*
 * Supplies the fixed deviceType string that getTimeShift sends when isChromecast is true.
 */
package cz.garrolix.androidapi

internal object TimeShiftChromecastName : () -> String {
    override fun invoke(): String = "chromecast"
}
