/*
 * Wraps the fragment's onClientAdClicked as a (String) -> Unit, forwarding each argument.
 */
package cz.garrolix.android.screens.video

internal class ClientAdClickedHandler(private val receiver: PlayerControlsFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.onClientAdClicked(p1)
    }
}
