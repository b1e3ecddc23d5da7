/*
 * Wraps the fragment's isAdButtonNotHidden as a () -> Boolean, forwarding each invoke.
 */
package cz.garrolix.android.screens.video

internal class AdButtonNotHiddenGetter(private val receiver: PlayerControlsFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return receiver.isAdButtonNotHidden()
    }
}
