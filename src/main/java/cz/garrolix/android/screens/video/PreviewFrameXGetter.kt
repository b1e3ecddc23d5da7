/*
 * Wraps the fragment's getPreviewFrameX as a () -> Float that forwards each call.
 */
package cz.garrolix.android.screens.video

internal class PreviewFrameXGetter(private val receiver: PlayerControlsFragment) : () -> Float {
    override fun invoke(): Float {
        return receiver.getPreviewFrameX()
    }
}
