/*
 * Thin subclass of the library's PreviewSeekBar that keeps its three view constructors, so it can
 * be inflated from layouts. It adds addOnPreviewChangeListener as another name for
 * addOnScrubListener.
 */
package cz.garrolix.android.seekbarpreview

import android.content.Context
import android.util.AttributeSet
import com.github.rubensousa.previewseekbar.PreviewBar
import com.github.rubensousa.previewseekbar.PreviewSeekBar

/**
 * Seek bar of the player that shows a preview frame while it is dragged.
 */
open class PreviewSeekBarStv : PreviewSeekBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun addOnPreviewChangeListener(listener: PreviewBar.OnScrubListener) = addOnScrubListener(listener)
}
