/*
 * Wraps the fragment's getPreviewFrameY as a () -> Float that forwards each call.
 */
package cz.garrolix.android.screens.video

internal class PreviewFrameYGetter(private val receiver: PlayerControlsFragment) : () -> Float {
    override fun invoke(): Float {
        return receiver.getPreviewFrameY()
    }
}
