/*
 * Supplier that returns the fixed string "chromecast" whenever it is invoked.
 */
package cz.garrolix.androidapi

internal object GetPlaylistRequestChromecast : Function0<String> {
    override fun invoke() = "chromecast"
}
