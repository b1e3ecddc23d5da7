/*
 * Converts between dp and px using the system display density, and sets a square start drawable on
 * a TextView.
 */
package cz.garrolix.android.common.util

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

val Int.dpToPx: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

/**
 * The result is truncated toward zero: 3 dp at density 2.625 is 7.875 px, giving 7.
 */
val Int.dpToPxInt: Int
    get() = dpToPx.toInt()

@JvmName("dpToPxOf")
fun getDpToPx(value: Int): Float = value.dpToPx

val Int.pxToDp: Float
    get() = this / Resources.getSystem().displayMetrics.density

val Int.pxToDpInt: Int
    get() =  pxToDp.toInt()

/**
 * The dp value is rounded first, so 1.5f is converted as 2 dp.
 */
val Float.dpToPxInt: Int
    get() = this.roundToInt().dpToPxInt

val Float.dpToPx: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

fun TextView.startDrawable(@DrawableRes id: Int?, @DimenRes sizeRes: Int) {
    val res: Drawable? = id?.let {
        val size = resources.getDimensionPixelSize(sizeRes)
        return@let ContextCompat.getDrawable(context, id)?.apply {
            // setCompoundDrawables draws with the drawable's own bounds, so a square of the
            // dimension size is set here.
            setBounds(0, 0, size, size)
        }
    }

    // The other three sides are always cleared, and a null id or missing drawable clears the start
    // side too.
    setCompoundDrawables(res, null, null, null)
}
