/*
 * Springs an ad button upward so it clears a seek-bar preview frame, and springs it back down when
 * the preview moves away or hides. setup must run first: it stores the button, the lambdas that
 * read preview and seek-bar geometry on demand, and the paddings converted to pixels. Each
 * onLayoutChange compares the button's current y with a recorded resting y to pick a direction. An
 * AtomicBoolean lets only one spring start at a time, and the end listener clears it.
 */
package cz.garrolix.android.vast.overlay

import android.content.res.Resources
import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import cz.garrolix.android.seekbarpreview.PreviewManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

private const val BUTTON_Y_DEFAULT_POSITION = 0f

/**
 * Scales by system display density and truncates, so 12 at density 2.75 gives 33.
 */
fun getPx(px: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (px * scale).toInt()
}

class VastButtonDynamicAnimationManager @Inject constructor(private val previewManager: PreviewManager) {

    private lateinit var adButton: View

    private lateinit var getPreviewFrameWidth: () -> Int
    private lateinit var getPreviewFrameX: () -> Float
    private lateinit var getPreviewFrameY: () -> Float

    private lateinit var getSeekBarWidth: () -> Int
    private lateinit var getEndTimeWidth: () -> Int

    private lateinit var getIsAdButtonNotHidden: () -> Boolean

    /**
     * Resting y of the button, used to tell whether it is currently displaced; null means it is
     * not known yet.
     */
    private var initAdButtonY: Float? = null

    private var paddingBottom: Int = 0
    private var paddingStart: Int = 0
    /**
     * Set by compareAndSet before a spring starts and cleared in its end listener, so repeated
     * layout passes do not stack animations.
     */
    private val animatingPreviewState = AtomicBoolean(false)

    private var autoInit = true

    /**
     * Must be called before any other method, because every lateinit field read later is assigned
     * only here.
     */
    fun setup(autoInit: Boolean,
              adButton: View,
              getPreviewFrameWidth: () -> Int,
              getPreviewFrameX: () -> Float,
              getPreviewFrameY: () -> Float,
              getSeekBarWidth: () -> Int,
              getEndTimeWidth: () -> Int,
              getIsAdButtonNotHidden: () -> Boolean,
              paddingBottomDp: Int = 12, paddingStartDp: Int = 12) {

        this.autoInit = autoInit

        this.adButton = adButton

        this.getPreviewFrameWidth = getPreviewFrameWidth
        this.getPreviewFrameX = getPreviewFrameX
        this.getPreviewFrameY = getPreviewFrameY

        this.getSeekBarWidth = getSeekBarWidth
        this.getEndTimeWidth = getEndTimeWidth
        this.getIsAdButtonNotHidden = getIsAdButtonNotHidden

        paddingBottom = getPx(paddingBottomDp)
        paddingStart = getPx(paddingStartDp)
    }

    /**
     * Records only the first value; later calls do nothing until the end listener clears it.
     */
    fun setInitAdButtonY() {
        if (initAdButtonY != null) {
            return
        }

        initAdButtonY =  adButton.y
    }

    fun onLayoutChange() {
        var adButtonY = adButton.y

        // With no known resting y, the current y is captured only for a visible button when
        // autoInit is on; otherwise there is nothing to compare against, so the method returns.
        if (initAdButtonY == null && adButton.visibility == View.VISIBLE && autoInit) {
            initAdButtonY = adButtonY
        } else if (initAdButtonY == null) {
            return
        }

        if (previewManager.isPreviewVisible) {

            val xTriggerAdButtonAnim: Int = getXTriggerAdButtonAnim()
            val previewFrameX: Float = getPreviewFrameX()

            // The button rises only from its resting y, once the preview frame's x passes the
            // trigger; the target is negated because upward translation is negative.
            if (getIsAdButtonNotHidden()
                    && previewFrameX > xTriggerAdButtonAnim
                    && initAdButtonY == adButtonY
                    && animatingPreviewState.compareAndSet(false, true)
            ) {
                animateAdButtonUp(-getYFinalPositionAdButtonAnim())
            } else {
                // The button returns once the preview is back at or left of the trigger and the
                // button is still displaced.
                if (previewFrameX <= xTriggerAdButtonAnim
                        && initAdButtonY != adButtonY
                        && animatingPreviewState.compareAndSet(false, true)
                ) {
                    animateAdButtonBottom()
                }
            }

        } else {
            // With the preview hidden, any displaced button goes back down.
            if (initAdButtonY != adButtonY
                    && animatingPreviewState.compareAndSet(false, true)
            ) {
                animateAdButtonBottom()
            }
        }
    }

    /**
     * Example: seek bar 1000, preview 300 and button 200 leave 500; end time 100 minus padding 33
     * gives a trigger x of 567.
     */
    private fun getXTriggerAdButtonAnim(): Int {
        val seekBarWidth = getSeekBarWidth()
        val freePlaceOnRightSide = seekBarWidth - getPreviewFrameWidth() - adButton.width
        return freePlaceOnRightSide + getEndTimeWidth() - paddingStart
    }

    /**
     * Button bottom minus preview top plus padding: y 900 and height 100 give 1000, minus preview
     * y 600 plus 33 gives 433, so the target is -433.
     */
    private fun getYFinalPositionAdButtonAnim(): Float {
        val adButtonY = adButton.y + adButton.height
        val finalY = adButtonY - getPreviewFrameY()
        return finalY + paddingBottom
    }

    private fun animateAdButtonUp(finalPosition: Float) {
        startSpringAnimation(finalPosition)
    }

    private fun animateAdButtonBottom() {
        startSpringAnimation(BUTTON_Y_DEFAULT_POSITION)
    }

    private fun startSpringAnimation(targetYPosition: Float) {
        val animation = SpringAnimation(adButton, DynamicAnimation.TRANSLATION_Y, targetYPosition).apply {
            // A damping ratio below 1 overshoots before settling, and a stiffness of 200 equals
            // SpringForce.STIFFNESS_LOW.
            spring.dampingRatio = 0.5f // bounciness
            spring.stiffness = 200f
        }
        animation.start()
        // Runs on normal end or cancel. Without autoInit, a return to bottom forgets the resting
        // y, so setInitAdButtonY must be called again.
        animation.addEndListener { dynamicAnimation, canceled, value, velocity ->
            animatingPreviewState.compareAndSet(true, false)
            if (!autoInit && targetYPosition == BUTTON_Y_DEFAULT_POSITION) {
                initAdButtonY = null
            }
        }
    }

}
