/*
 * Cuts text to its longest prefix whose measured width fits within maxWidth.
 */
package cz.garrolix.android.common.util

import android.graphics.Paint

fun getTruncatedString(paint: Paint, text: String, maxWidth: Int): String {

    var i = 1

    while (i <= text.length && paint.measureText(text, 0, i) <= maxWidth) {
        i++
    }

    // The loop ends one past the fitting length, so empty text returns empty.
    return text.substring(0, i - 1)
}
