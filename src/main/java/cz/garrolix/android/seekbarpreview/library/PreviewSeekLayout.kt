/*
 * Once inflation ends, finds the preview bar and its preview frame among its children and links
 * them. Preview settings and show or hide calls are then forwarded to the bar. Every call does
 * nothing when no PreviewBar child was found.
 */
package cz.garrolix.android.seekbarpreview.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.github.rubensousa.previewseekbar.PreviewBar
import com.github.rubensousa.previewseekbar.PreviewLoader

/**
 * Holds the preview seek bar and the frame it shows the preview in; the frame is the first
 * FrameLayout child and the bar the first [PreviewBar] child.
 */
class PreviewSeekLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var previewBar: PreviewBar? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Looked up only here, so a bar added in code after inflation is never found.
        previewBar = children.firstOrNull { it is PreviewBar } as? PreviewBar
        // The frame must not itself be the bar, so a bar that is also a FrameLayout is not taken
        // as its own preview frame.
        val previewFrame = children.firstOrNull { it is FrameLayout && it !is PreviewBar } as? FrameLayout
        previewFrame?.let { previewBar?.attachPreviewView(it) }
    }

    fun setPreviewLoader(previewLoader: PreviewLoader) {
        previewBar?.setPreviewLoader(previewLoader)
    }

    /**
     * Whether dragging the bar may show the preview at all.
     */
    fun setShowPreview(showPreview: Boolean) {
        previewBar?.isPreviewEnabled = showPreview
    }

    /**
     * False when there is no bar.
     */
    fun isShowingPreview(): Boolean = previewBar?.isShowingPreview ?: false

    fun showPreview() {
        previewBar?.showPreview()
    }

    fun hidePreview() {
        previewBar?.hidePreview()
    }

    /**
     * On TV the bar moves by keys, so the preview stays until it is hidden on purpose.
     */
    fun setAndroidTV(isAndroidTV: Boolean) {
        // For example, true turns auto-hide off and makes the bar focusable; false turns auto-hide
        // back on and makes it unfocusable.
        previewBar?.setAutoHidePreview(!isAndroidTV)
        (previewBar as? View)?.isFocusable = isAndroidTV
    }
}
