/*
 * Wraps the fragment's getPreviewFrameWidth as a () -> Int that forwards each call.
 */
package cz.garrolix.android.screens.video

internal class PreviewFrameWidthGetter(private val receiver: PlayerControlsFragment) : () -> Int {
    override fun invoke(): Int {
        return receiver.getPreviewFrameWidth()
    }
}
