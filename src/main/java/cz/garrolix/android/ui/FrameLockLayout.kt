/*
 * Locks a screen region: while locked, every touch is taken from child views and consumed here.
 * Each finger lift either unlocks, when it lands on the visible unlock button, or shows that
 * button and restarts a timer that hides it after four seconds. Unlocking by button also posts
 * false on the bus's lock-screen event, while setLocked only changes local state.
 */
package cz.garrolix.android.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.mobile.core.util.MainRxBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Swallows all touches while locked and shows an unlock button after a tap.
 */
class FrameLockLayout : FrameLayout {

    private var fab: FloatingActionButton? = null
    private var drawerLayout: DrawerLayout? = null

    private var isLocked: Boolean = false
    private var hideButtonJob: Job? = null
    private val hideButtonScope = CoroutineScope(Dispatchers.Main)

    private var mainRxBus: MainRxBus? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        fab = findViewById(R.id.unlock)
        drawerLayout = findViewById(R.id.drawer_layout)
        super.onFinishInflate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repositions the button only while locked; the true flag makes setFabMargins use swapped
        // width and height.
        if (isLocked) {
            setFabMargins(true)
        }
    }

    /**
     * Returning true while locked steals every gesture from child views and routes it to
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isLocked
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isLocked && event?.action == MotionEvent.ACTION_UP) {
            setFabMargins(false)

            if (fab?.visibility == VISIBLE && isPointInsideView(event.rawX, event.rawY, fab)) {
                setLocked(false)
                mainRxBus?.lockScreenEvent?.post(false)
            } else {
                // Cancelling first means each tap restarts the full delay instead of stacking hide
                // jobs.
                hideButtonJob?.cancel()
                hideButtonJob = hideButtonScope.launch {
                    delay(HIDE_AFTER_TOUCH_MS)
                    fab?.setGone()
                }
                fab?.setVisible()
            }
        }
        return isLocked
    }

    /**
     * Locking does not show the button; it appears only after the first tap. Unlocking cancels any
     * pending hide and hides it at once.
     */
    fun setLocked(isLocked: Boolean) {
        this.isLocked = isLocked
        if (!isLocked) {
            hideButtonJob?.cancel()
            fab?.setGone()
        }
    }

    private fun setFabMargins(configChanged: Boolean) {
        if (drawerLayout != null) {
            // Margins equal the gap between this layout and the drawer plus the activity margin,
            // e.g. width 1080, drawer width 1000 and margin 32 give marginRight 112; with
            // configChanged, width and height are swapped on both sides.
            val marginRight: Int = (if (configChanged) height else width) -
                    (if (configChanged) drawerLayout!!.height else drawerLayout!!.width) +
                    resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)

            val marginBottom: Int = (if (configChanged) width else height) -
                    (if (configChanged) drawerLayout!!.width else drawerLayout!!.height) +
                    resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)

            val params = fab?.layoutParams as? FrameLayout.LayoutParams
            params?.setMargins(0, 0, marginRight, marginBottom)
            fab?.layoutParams = params
        }
    }

    /**
     * Compares the event's raw screen position with the view's on-screen origin; the comparisons
     * are strict, so a tap exactly on an edge counts as outside.
     */
    private fun isPointInsideView(x: Float, y: Float, view: View?): Boolean {
        if (view == null) return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]

        // point is inside view bounds
        return x > viewX && x < viewX + view.width && y > viewY && y < viewY + view.height
    }

    fun setMainRxBus(mainRxBus: MainRxBus?) {
        this.mainRxBus = mainRxBus
    }

    companion object {
        private const val HIDE_AFTER_TOUCH_MS = 4000L
    }
}
