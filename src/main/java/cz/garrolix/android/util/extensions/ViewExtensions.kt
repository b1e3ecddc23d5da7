/*
 * Small UI helpers on Context and View: a non-cancellable, square loading dialog, a snackbar with
 * white background and black text, and a shortcut to this app's system settings page.
 */
package cz.garrolix.android.util.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import cz.garrolix.android.R

/**
 * The caller must keep and dismiss the returned dialog, since neither the back button nor an
 * outside touch can cancel it.
 */
fun Context.showLoadingDialog(): AlertDialog {
    val sizeInPx = resources.getDimension(R.dimen.loading_dialog).toInt()
    val dialog = AlertDialog.Builder(this, R.style.LoadingDialogStyle)
        .setView(R.layout.dialog_loading)
        .setCancelable(false)
        .create()
    dialog.create()
    // Uses the loading_dialog dimension for both width and height, making the window square. This
    // step is skipped if the window is null.
    dialog.window?.setLayout(sizeInPx, sizeInPx)
    dialog.show()
    return dialog
}

fun View.showMessage(errorMessage: String) {
    val snackbar = Snackbar.make(this, errorMessage, Snackbar.LENGTH_SHORT)
    val snackbarView = snackbar.view
    snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    // Recolours the snackbar's own text view. The cast throws if that view is not found.
    val tv = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) as TextView
    tv.setTextColor(ContextCompat.getColor(context, R.color.black))
    snackbar.show()
}

/**
 * Opens the system settings page of this app, where the user can grant a refused permission.
 */
fun Context.openAppSystemSettings() {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
