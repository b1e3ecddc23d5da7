/*
 * Zero-argument function object that yields the constant "chromecast" on each call.
 */
package cz.garrolix.androidapi

internal object GetRecordTimeShiftRequestChromecast : Function0<String> {
    override fun invoke() = "chromecast"
}
