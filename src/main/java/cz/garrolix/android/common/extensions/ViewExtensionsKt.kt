/*
 * Kotlin extensions, seen from Java as ViewExtensionsKt, that set view visibility, hide blank
 * text, space RecyclerView items and run one layout callback. Each call adds a new decoration or
 * listener.
 */
@file:JvmName("ViewExtensionsKt")

package cz.garrolix.android.common.extensions

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun View.setVisible() {
    isVisible = true
}

fun View.setGone() {
    isGone = true
}

fun View.setInvisible() {
    isInvisible = true
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    isInvisible = !visible
}

/**
 * Shows the text, or hides the view (gone) when the text is null or blank.
 */
fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    // Whitespace-only text such as "  " also hides the view; the text is still set first.
    isGone = text.isNullOrBlank()
}

/**
 * Puts [spacePx] before every item but the first, along the layout's orientation.
 */
fun RecyclerView.setSpaceBetweenItems(spacePx: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position 0 is the first item and NO_POSITION (-1) is a view being removed, so
            // neither gets space.
            if (parent.getChildAdapterPosition(view) <= 0) return
            // Layout managers other than LinearLayoutManager make as? give null and take the
            // vertical branch.
            if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
                outRect.left = spacePx
            } else {
                outRect.top = spacePx
            }
        }
    })
}

/**
 * Runs [action] once, after the next layout change of this view.
 */
fun View.onNextLayoutChange(action: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removed before action runs, so it fires only once even if action triggers another
            // layout.
            v.removeOnLayoutChangeListener(this)
            action()
        }
    })
}
