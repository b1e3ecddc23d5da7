/*
 * Gives profile screens a shared loading dialog and keeps the root view above the soft keyboard. A
 * subclass sets rootView and then calls setKeyboardHandling, which registers the fragment as a
 * global-layout listener on that view. On each layout pass, setKeyboardMargin works out the
 * keyboard height from the window's visible frame, writes it as the root's bottom margin, and
 * reports the open or closed state to keyboardStateChanged. onPause removes the listener, and
 * onDestroyView drops rootView and dismisses the dialog.
 */
package cz.garrolix.android.screens.profiles

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import cz.garrolix.android.util.extensions.showLoadingDialog

open class BaseProfileFragment : Fragment(), ViewTreeObserver.OnGlobalLayoutListener {

    private var loadingDialog: AlertDialog? = null
    protected var rootView: View? = null

    override fun onDestroyView() {
        // After this, setKeyboardHandling and setKeyboardMargin find rootView null and return
        // early, so neither touches a destroyed view.
        rootView = null
        hideLoading()
        super.onDestroyView()
    }

    override fun onPause() {
        removeKeyboardChangesObserver()
        super.onPause()
    }

    override fun onGlobalLayout() = setKeyboardMargin()

    protected fun showLoading() {
        // A new dialog is shown only when there is none or the current one is no longer showing,
        // so repeated calls don't stack dialogs.
        if (loadingDialog == null || loadingDialog?.isShowing != true) {
            loadingDialog = context?.showLoadingDialog()
        }
    }

    protected fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    protected fun setKeyboardHandling() {
        val rootView = this.rootView ?: return
        // Removing first means repeated calls leave the fragment registered only once, not once
        // per call.
        removeKeyboardChangesObserver()
        setKeyboardChangesObserver(rootView)
    }

    protected fun removeKeyboardChangesObserver() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    private fun setKeyboardChangesObserver(rootView: View) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private fun setKeyboardMargin() {
        rootView ?: return
        // Example: with a display height of 2000 and a visible frame ending at 1200, the keyboard
        // height is 800, which is under the cap of 1200. When the keyboard is closed, the frame
        // ends at 2000 and the margin becomes 0.
        val displayHeight = Resources.getSystem().displayMetrics.heightPixels
        val visibleFrame = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
        // Bottom margin follows the keyboard height, capped at 60 % of the display height
        val keyboardHeight = (displayHeight - visibleFrame.bottom).coerceAtMost((displayHeight * .6).toInt())
        rootView?.run {
            // The root view must sit in a FrameLayout; any other layout params type makes this
            // cast throw.
            val parent = layoutParams as FrameLayout.LayoutParams
            // Setting layoutParams requests a new layout, which calls onGlobalLayout again.
            // Writing only on a change keeps that from looping.
            if (keyboardHeight != parent.bottomMargin) {
                parent.setMargins(parent.leftMargin, parent.topMargin, parent.rightMargin, keyboardHeight)
                rootView?.layoutParams = parent
            }
        }
        // Open means the visible frame ends above the display bottom, whatever the 60 % cap
        // clipped from the margin.
        keyboardStateChanged(visibleFrame.bottom < displayHeight)
    }

    protected open fun keyboardStateChanged(isKeyboardOpened: Boolean) {}
}
