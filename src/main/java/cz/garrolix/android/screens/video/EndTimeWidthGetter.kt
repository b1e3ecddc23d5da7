/*
 * Wraps the fragment's getEndTimeWidth as a () -> Int that forwards each call.
 */
package cz.garrolix.android.screens.video

internal class EndTimeWidthGetter(private val receiver: PlayerControlsFragment) : () -> Int {
    override fun invoke(): Int {
        return receiver.getEndTimeWidth()
    }
}
