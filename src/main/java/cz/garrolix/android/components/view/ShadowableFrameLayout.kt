package cz.garrolix.android.components.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.CallSuper

import cz.garrolix.android.common.extensions.setShadowFilter

/**
 * Can display shadow over its content.
 *
 * The default implementation does not care which child the shadow will act upon.
 * It will shadow entire view.
 *
 * @see isShadowAppliedToEntireView for more information about functionality
 * @see onShadowed, onUnshadowed for additional functionality
 */
open class ShadowableFrameLayout : FrameLayout {

    /**
     * The last shadow state set by [setShadowed]. Null until it is called for the first time.
     */
    protected var appliedShadowState: Boolean? = null

    private val shadowPaint = Paint().setShadowFilter()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setShadowed(isShadowed: Boolean) {
        // Stored before the callbacks so they and dispatchDraw already see the new state.
        appliedShadowState = isShadowed
        if (isShadowed) onShadowed() else onUnshadowed()
    }

    /**
     * Called when the shadow is turned on.
     * By default, this will run invalidate when [isShadowAppliedToEntireView] is true.
     */
    @CallSuper
    open fun onShadowed() {
        if (isShadowAppliedToEntireView) invalidate()
    }

    /**
     * Called when the shadow is turned off, reverting the change made in [onShadowed].
     * By default, this will run invalidate when [isShadowAppliedToEntireView] is true.
     */
    @CallSuper
    open fun onUnshadowed() {
        if (isShadowAppliedToEntireView) invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Null counts as unshadowed, so nothing is filtered before the first setShadowed call.
        if (!isShadowAppliedToEntireView || appliedShadowState != true) {
            // no shadow, draw children as they are
            super.dispatchDraw(canvas)
            return
        }
        // Children are drawn into an offscreen layer that is composited through shadowPaint on
        // restore, so the filter covers all of them at once; each save must be matched by one
        // restore.
        canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        canvas.restore()
    }


    /**
     * Returns whether the shadow is drawn over the entire content in [dispatchDraw].
     * The default for this method is `true`, which means entire scene will be shadowed.
     */
    open val isShadowAppliedToEntireView: Boolean
        get() = true
}
