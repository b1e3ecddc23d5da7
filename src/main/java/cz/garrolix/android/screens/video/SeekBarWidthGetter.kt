/*
 * Wraps the fragment's getSeekBarWidth as a () -> Int that forwards each call.
 */
package cz.garrolix.android.screens.video

internal class SeekBarWidthGetter(private val receiver: PlayerControlsFragment) : () -> Int {
    override fun invoke(): Int {
        return receiver.getSeekBarWidth()
    }
}
