/*
 * Shows a dialog after the app ended unexpectedly and offers to send the stored crash message.
 * onCreateDialog builds a translated AlertDialog and wires Send to read the message from
 * CollectorPreferences, passing it to DebugReporter only when it is non-empty. It shows the dialog
 * early so that its message and title views exist and can be restyled before the dialog is
 * returned.
 */
package cz.garrolix.android.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import cz.garrolix.android.R
import cz.garrolix.android.collector.reporter.DebugReporter
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.preferences.CollectorPreferences

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class CrashDialogFragment : Hilt_CrashDialogFragment() {

	@Inject lateinit var collectorPreferences: CollectorPreferences

	@Inject lateinit var stringProvider: StringProvider

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		Timber.d("Show CrashDialogFragment.")

		val dialog = AlertDialog.Builder(activity, R.style.DialogTheme).create()

		dialog.setTitle(stringProvider.tr(Translation.APPLICATION_S_WAS_UNEXPECTEDLY_ENDED, getString(R.string.app_name)))
		dialog.setMessage(stringProvider.tr(Translation.IF_YOU_SEND_DATA_ABOUT_YOUR_RECENT_ACTIVITY_IN_THE_APP_YOU_WILL_HELP_US))
		dialog.setButton(AlertDialog.BUTTON_POSITIVE, stringProvider.tr(Translation.SEND_DATA)
		) { _, _ ->
			val crashMessage = collectorPreferences.getCrashMessage()
			// A null or empty message sends nothing; the dialog still closes, as AlertDialog
			// buttons dismiss it.
			if (crashMessage?.isNotEmpty() == true) {
				DebugReporter.sendReport(crashMessage)
			}
		}
		dialog.setButton(AlertDialog.BUTTON_NEGATIVE, stringProvider.tr(Translation.CANCEL)) { d, _ -> d?.dismiss() }

		// The content views are created only once the dialog is shown; calling findViewById before
		// this would return null and the casts below would throw.
		dialog.show()
		val messageView = dialog.findViewById<View>(android.R.id.message) as TextView
		// The value is in scaled pixels, the unit setTextSize(float) uses.
		messageView.setTextSize(13f)
		// The title view has no public id, so it is looked up by name
		val titleView = dialog.findViewById<View>(dialog.context.resources.getIdentifier("android:id/alertTitle", null, null)) as TextView
		titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.brand))
		return dialog
	}

	companion object {

		val TAG = CrashDialogFragment::class.simpleName
	}
}
