/*
 * Shows an alert that the user cannot cancel, with a translated title and message. Pressing OK
 * sets the noSupportDisplayedFlag preference to true and then dismisses the alert, so the stored
 * flag records that the notice was acknowledged.
 */
package cz.garrolix.android.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.repository.preferences.Preferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NoSupportFragment : Hilt_NoSupportFragment() {
    companion object {
        fun newInstance(): NoSupportFragment {
            return NoSupportFragment()
        }
    }

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var stringProvider: StringProvider


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(activity, R.style.DialogTheme).create()

        dialog.setTitle(stringProvider.translate(Translation.LAST_APPLICATION_UPDATE))
        dialog.setMessage(stringProvider.translate(Translation.THIS_DEVICE_WILL_NO_LONGER_RECEIVE_UPDATES_OF_OUR_APPLICATION))
        // The flag is written inside the click handler, before dismissing, so it is set only when
        // OK is actually pressed.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.ok)) { dialogInterface, _ ->
            preferences.noSupportDisplayedFlag = true
            dialogInterface.dismiss()
        }
        // Back press and outside taps are turned off here, which leaves OK as the user's way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

        return dialog
    }
}
