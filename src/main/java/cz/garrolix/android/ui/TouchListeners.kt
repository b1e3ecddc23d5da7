/*
 * Fans one view's touch events out to every added listener, in order, and consumes the event if
 * any of them returns true.
 */
package cz.garrolix.android.ui

import android.view.View

class TouchListeners(private val myView: View?) {

    private val listeners: MutableList<View.OnTouchListener> = ArrayList()

    fun addListener(listener: View.OnTouchListener?) {
        listener ?: return
        listeners.add(listener)

        myView?.setOnTouchListener { view, motionEvent ->
            listeners.forEachAny { l -> l.onTouch(view, motionEvent) }
        }
    }
}
