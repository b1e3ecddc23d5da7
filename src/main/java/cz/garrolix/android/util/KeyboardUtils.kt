/*
 * Soft-keyboard helpers. One focuses an EditText, asks InputMethodManager to show the keyboard and
 * moves the cursor to the end. The other is a Compose State holding the keyboard height, estimated
 * from the window's visible frame on each global layout.
 */
package cz.garrolix.android.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

fun showKeyboard(editText: EditText?, activity: Activity?) {
    // When focus can't be taken, nothing happens: the keyboard isn't requested and the selection
    // stays.
    if (editText != null && activity != null && editText.requestFocus()) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        editText.setSelection(editText.text.length)
    }
}

@Composable
fun keyboardHeightState(): State<Int> {
    // Remembered across recompositions; it reads 0 until the first layout pass after the listener
    // is added.
    val state = remember { mutableIntStateOf(0) }
    val view = LocalView.current

    // Keyed on the view, so a new view removes the old listener in onDispose and registers a fresh
    // one.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // The height is the part of the root view below the visible frame: a root of 2400 and
            // a visible bottom of 1500 give 900. It is clamped to 0 so it never goes negative.
            val keypadHeight = (screenHeight - r.bottom).coerceAtLeast(0)
            state.intValue = keypadHeight
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    return state
}
