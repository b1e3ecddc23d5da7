/*
 * Lets the user enter an API base URL and a unit value, checks the URL, and hands it to
 * ApiUrlViewModel to try and save. onCreate inflates the binding and fills the URL field from the
 * view model's prefs, with the last URL as text and earlier URLs as suggestions. It then wires the
 * Save and Reset buttons and finally observes the view model. Save validates the text and adds an
 * https scheme when the text does not start with "http". It then records the URL in the history
 * set, appends a trailing slash and calls tryUrl. The view model's loading, success and error
 * LiveData drive a loading dialog, a toast and an error dialog; loadingDialog is shared by
 * showLoading, hideLoading and onDestroy.
 */
package cz.garrolix.android.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ActivityApiUrlBinding
import cz.garrolix.android.fragment.ApiDialogFragment
import cz.garrolix.android.repository.preferences.PrefKey
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.util.extensions.showLoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApiUrlActivity: Hilt_ApiUrlActivity() {

    companion object {

        /**
         * Preferences key of the string set holding every URL saved so far, which feeds the
         * dropdown suggestions.
         */
        const val API_URLS = "API_URLS"

        /**
         * Allows an optional http/https scheme and optional user:pass@, then a dotted host ending
         * in 2 to 4 letters or four digit groups, then an optional port and path. Regex.matches
         * requires the whole text to match, so "example.com:8080/api" passes and "localhost"
         * fails.
         */
        private const val URL_REGEX =
            "((http|https)://)?([a-zA-Z0-9_]+:[a-zA-Z0-9_]+@)?(([a-zA-Z0-9.-]+\\.[A-Za-z]{2,4})|([0-9]+\\.){3}[0-9]{1,3})(:[0-9]+)?(/\\S*)?"
    }

    /**
     * Stays null until onCreate inflates it, which is why every access uses ?. calls.
     */
    private var binding: ActivityApiUrlBinding? = null
    private var loadingDialog: AlertDialog? = null
    private val viewModel: ApiUrlViewModel by viewModels()
    @Inject lateinit var preferences: Preferences
    @Inject lateinit var stringProvider: StringProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityApiUrlBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setUrlsDropDown()

        binding?.root?.setOnClickListener { resetFocus() }

        binding?.apiUrlTextView?.hint = stringProvider.translate(Translation.API_URL)

        binding?.apiUnitTextView?.setText(preferences.apiUnit)

        binding?.apiSaveButton?.setText(stringProvider.translate(Translation.SAVE))
        binding?.apiSaveButton?.setOnClickListener {
            resetFocus()
            doOnSave()
        }

        binding?.apiDefaultButton?.setText(stringProvider.translate(Translation.RESET_TO_DEFAULT))
        binding?.apiDefaultButton?.setOnClickListener {
            resetFocus()
            doOnApiDefault()
        }

        bindViewModel()
    }

    override fun onDestroy() {
        hideLoading()

        super.onDestroy()
    }

    private fun bindViewModel() {
        with(viewModel) {
            loading.observe(this@ApiUrlActivity) {
                if (it) showLoading() else hideLoading()
            }

            onSuccessLastUrls.observe(this@ApiUrlActivity) {
                // Skips the toast when the activity is already closing.
                if (!isFinishing) {
                    Toast.makeText(this@ApiUrlActivity, stringProvider.translate(Translation.URL_SAVED), Toast.LENGTH_SHORT).show()
                }
            }

            onError.observe(this@ApiUrlActivity) {
                if (!isFinishing) {
                    // Removes any dialog still shown under the same tag so only one error dialog
                    // exists at a time.
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    val previousFragment = supportFragmentManager.findFragmentByTag(ApiDialogFragment.TAG)
                    if (previousFragment != null)
                        fragmentTransaction.remove(previousFragment)
                    fragmentTransaction.addToBackStack(null)
                    // Show error dialog
                    ApiDialogFragment.newInstance(it).show(fragmentTransaction, ApiDialogFragment.TAG)
                }
            }
        }
    }

    private fun setUrlsDropDown() {
        // Set last entered URL
        binding?.apiUrlTextView?.setText(viewModel.prefs.getString(PrefKey.API_URL_MOBILE.id, null))

        // Set previously entered URLs
        val apiUrls: MutableSet<String?> = viewModel.prefs.getStringSet(API_URLS, emptySet()) ?: HashSet<String?>()

        // Each URL stored under API_URLS becomes one entry in the autocomplete dropdown.
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, apiUrls.toTypedArray())
        binding?.apiUrlTextView?.setAdapter(adapter)
    }

    private fun doOnApiDefault() {
        // clear input
        binding?.apiUrlTextView?.setText("")
        // The toast appears before resetApiUrlToDefault runs, so it does not depend on the reset's
        // outcome.
        Toast.makeText(this, stringProvider.translate(Translation.URL_WAS_RESET), Toast.LENGTH_SHORT).show()
        viewModel.resetApiUrlToDefault()
    }

    private fun doOnSave() {
        var apiUrl = binding?.apiUrlTextView?.text.toString()

        if (apiUrl.isEmpty()) {
            binding?.apiUrlTextView?.error = stringProvider.translate(Translation.ENTER_URL)
            return
        }

        // check if there is correct URL
        if (!Regex(URL_REGEX).matches(apiUrl)) {
            binding?.apiUrlTextView?.error = stringProvider.translate(Translation.ENTER_CORRECT_URL)
            return
        }

        // if missing add scheme
        if (!apiUrl.startsWith("http")) {
            apiUrl = "https://$apiUrl"
            binding?.apiUrlTextView?.setText(apiUrl)
        }

        val apiUrls: MutableSet<String>? = viewModel.prefs.getStringSet(API_URLS, HashSet<String>(1))?.toMutableSet()
        apiUrls?.add(apiUrl)

        apiUrl += if (!apiUrl.endsWith("/")) "/" else ""

        val unit = binding?.apiUnitTextView?.text?.toString() ?: ""

        viewModel.tryUrl(apiUrl, apiUrl, apiUrls, unit)
    }


    private fun showLoading() {
        // A new dialog is created only when none exists or the current one is not showing, so
        // repeated loading=true values don't stack dialogs.
        if (loadingDialog == null || loadingDialog?.isShowing != true) {
            loadingDialog = this@ApiUrlActivity.showLoadingDialog()
        }
    }

    /**
     * Clears the reference so that the next showLoading builds a fresh dialog. onDestroy calls
     * this so no dialog stays attached to the destroyed window.
     */
    private fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Hide keyboard and clear focus of the input fields
     */
    private fun resetFocus() {
        // If the service is not an InputMethodManager, the cast gives null and neither the
        // keyboard nor the focus is touched.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.let {
            it.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            binding?.apiUrlTextView?.clearFocus()
            binding?.apiUnitTextView?.clearFocus()
        }
    }
}
