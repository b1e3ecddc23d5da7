/*
 * Shows a dialog asking whether to keep an API URL that could not be reached, and saves it on
 * confirmation. newInstance puts the URL into the arguments, onCreate reads it into urlToSave, and
 * onCreateView fills the translated texts with it. The positive button stores the URL as the
 * mobile API URL and adds it to the API_URLS set. It then dismisses the dialog and calls
 * restartWrapper.restart(false).
 */
package cz.garrolix.android.fragment

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentDialogApiBinding
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.preferences.PrefKey

import dagger.hilt.android.AndroidEntryPoint

import java.util.HashSet

import javax.inject.Inject

@AndroidEntryPoint
class ApiDialogFragment : Hilt_ApiDialogFragment() {

    @Inject
    lateinit var restartWrapper: RestartWrapper

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Null when there are no arguments or no URL in them; the message then shows an empty string
     * in its place.
     */
    private var urlToSave: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme)
        arguments?.let {
            this.urlToSave = it.getString(URL)
        }
        setCancelable(true)
        // Retaining the instance keeps urlToSave across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDialogApiBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The URL fills the single placeholder of the translated message.
        binding.message.text = stringProvider.translate(Translation.CANNOT_CONNECT_TO_1S_DO_YOU_WANT_TO_SAVE_THE_URL_ANYWAY, urlToSave ?: "")
        binding.negative.text = stringProvider.translate(Translation.CANCEL)
        binding.negative.setOnClickListener { dialog?.dismiss() }
        binding.positive.text = stringProvider.translate(Translation.SAVE)
        binding.positive.setOnClickListener { doOnPositiveButtonClick() }
        return binding.root
    }

    private fun doOnPositiveButtonClick() {
        val context = activity
        val preferences = PreferenceManager.getDefaultSharedPreferences(context?.applicationContext)
        // The set returned by SharedPreferences must not be modified, so a copy is stored
        val urls = preferences.getStringSet("API_URLS", HashSet(1))?.let { HashSet(it) }?.apply { add(urlToSave) }
        // commit() writes synchronously, so both values are persisted before the restart below.
        preferences.edit()
            .putString(PrefKey.API_URL_MOBILE.id, urlToSave)
            .putStringSet("API_URLS", urls)
            .commit()
        dialog?.dismiss()
        // The restart makes the app pick up the newly saved API URL.
        restartWrapper.restart(false)
    }

    companion object {

        private const val URL = "url"

        val TAG = "ApiDialogFragment"

        fun newInstance(urlToSave: String?): ApiDialogFragment {
            return ApiDialogFragment()
                .apply { arguments = Bundle().apply { putString(URL, urlToSave) } }
        }
    }
}
