/*
 * Moves the sheet only through translationY. Layout places the child normally and then shifts it
 * by an offset that depends on the state, and a state change animates that shift with a
 * ValueAnimator. Setting state is the only way to move the sheet. Each animation frame reports a
 * slide fraction to the single callback, and the final frame also reports the new state. The view
 * is captured by onLayoutChild or from(), and no animation runs before one of them.
 */
package cz.garrolix.android.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A sheet that slides down from the top edge of a CoordinatorLayout: expanded it shows fully,
 * collapsed only its peek height, hidden it sits above the top edge.
 */
class TopSheetBehavior<V : View> @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<V>(context, attrs) {

    @IntDef(STATE_EXPANDED, STATE_COLLAPSED, STATE_HIDDEN)
    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    interface TopSheetCallback {
        fun onStateChanged(bottomSheet: View, @State newState: Int)

        fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    private var view: View? = null
    private var callback: TopSheetCallback? = null
    private var animator: ValueAnimator? = null

    var isSkipCollapsed = false

    var peekHeight = 0

    @State
    var state: Int = STATE_COLLAPSED
        set(value) {
            // With isSkipCollapsed, a request for collapsed goes straight to hidden, and hidden is
            // what gets stored.
            val target = if (value == STATE_COLLAPSED && isSkipCollapsed) STATE_HIDDEN else value
            field = target
            animateTo(target)
        }

    fun setTopSheetCallback(callback: TopSheetCallback?) {
        this.callback = callback
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        view = child
        parent.onLayoutChild(child, layoutDirection)
        // Reapplies the state's offset after every layout unless an animation is moving the sheet,
        // so a size change keeps the sheet placed without cutting an animation short.
        if (animator?.isRunning != true) child.translationY = translationFor(state)
        return true
    }

    private fun animateTo(target: Int) {
        // With no view yet, the state is stored but nothing animates; the next layout then applies
        // it directly.
        val sheet = view ?: return
        // The new animation starts from the current translationY, so an interrupted move continues
        // from wherever the sheet is.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(sheet.translationY, translationFor(target)).apply {
            addUpdateListener {
                sheet.translationY = it.animatedValue as Float
                // 1 is fully shown, 0 is fully hidden above the top edge.
                val height = sheet.height.coerceAtLeast(1)
                // Example: height 400 and translationY -100 give (400 - 100) / 400 = 0.75. A zero
                // height is raised to 1 to avoid dividing by zero.
                callback?.onSlide(sheet, (height + sheet.translationY) / height)
                // The new state is reported only on the frame where the fraction reaches 1.
                if (it.animatedFraction >= 1f) callback?.onStateChanged(sheet, target)
            }
            start()
        }
    }

    private fun translationFor(state: Int): Float {
        val height = view?.height ?: 0
        return when (state) {
            STATE_EXPANDED -> 0f
            // Example: height 400 and peekHeight 100 give -300, which leaves the bottom 100 pixels
            // visible. Hidden gives -400, which puts the sheet fully above the top.
            STATE_COLLAPSED -> (peekHeight - height).toFloat()
            else -> -height.toFloat()
        }
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5

        /**
         * The behavior of a view in a CoordinatorLayout; one is set on the view when it has none.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun from(view: View): TopSheetBehavior<View>? {
            // Null when the view is not a direct child of a CoordinatorLayout.
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams ?: return null
            // Any behavior that is not a TopSheetBehavior is replaced by a new one.
            val behavior = params.behavior as? TopSheetBehavior<View> ?: TopSheetBehavior<View>().also { params.behavior = it }
            behavior.view = view
            return behavior
        }
    }
}
