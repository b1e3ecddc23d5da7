/*
 * Shows the progress_dialog layout as a dialog that the user cannot cancel, so whatever shows it
 * must also dismiss it.
 */
package cz.garrolix.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cz.garrolix.android.R

class ProgressDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ProgressDialogFragment {
            // isCancelable is set at creation so that back press and outside taps do not close it.
            return ProgressDialogFragment().apply { isCancelable = false }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.progress_dialog, container)
    }

}
