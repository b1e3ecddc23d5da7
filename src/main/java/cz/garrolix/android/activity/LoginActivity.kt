/*
 * Hosts the login screen and hands its result back to the account framework. When the view model
 * publishes success, finishLogin adds or updates the device account and returns the name, type and
 * token to the caller. Pairing follows the activity lifecycle: it resumes in onResume and pauses
 * in onPause. The configuration is reapplied in attachBaseContext, onCreate and
 * onConfigurationChanged. An error extra in the launch intent can trigger a registration prompt.
 */
package cz.garrolix.android.activity

import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import cz.garrolix.android.R
import cz.garrolix.android.common.error.LoginErrorType
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.ActivityLoginBinding
import cz.garrolix.android.util.updateConfiguration
import cz.garrolix.android.util.WebPageOpenUiHelper
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.androidapi.ApiHandlers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject lateinit var apiHandlers: ApiHandlers
    @Inject lateinit var toastFactory: ToastFactory
    @Inject lateinit var webPageOpenUiHelper: WebPageOpenUiHelper
    @Inject lateinit var stringProvider: StringProvider

    private val viewModel: LoginActivityViewModel by viewModels()

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate and before the layout is inflated, as attachBaseContext
        // and onConfigurationChanged also do.
        updateConfiguration(this)
        super.onCreate(savedInstanceState)
        viewModel.initLoginScreensIfNeeded()
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The error arrives as an int ordinal of LoginErrorType, read with default 0. Only
        // INACTIVE is acted on, with a long toast and the registration web page.
        if (intent.hasExtra("error") && intent.getSerializableExtra("error") != null){
            val errorType = LoginErrorType.values()[intent.getIntExtra("error", 0)]

            if (errorType == LoginErrorType.INACTIVE) {
                toastFactory.make(stringProvider.translate(Translation.PLEASE_FINISH_YOUR_REGISTRATION), Toast.LENGTH_LONG).show()
                webPageOpenUiHelper.openWebPage(getString(R.string.inactive_user_registration_url), this)
            }
        }

        // Each success value is mapped onto finishLogin, taking the account name from userInfo and
        // the password, device id and token from accountData.
        viewModel.success.observe(this) {
            finishLogin(
                userName = it.userInfo.accountName,
                password = it.accountData.password,
                deviceId = it.accountData.deviceId,
                authToken = it.accountData.token)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        updateConfiguration(newBase)
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        updateConfiguration(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        // Pairing resumes before super.onResume, and afterwards the device-login error handler is
        // set to null.
        viewModel.continuePairingIfNeeded()
        super.onResume()

        apiHandlers.setDeviceLoginErrorHandler(null)
    }

    override fun onPause() {
        // Pairing is paused before super.onPause, mirroring the order in onResume.
        viewModel.pausePairing()
        super.onPause()
    }

    fun finishLogin(
        userName: String,
        password: String,
        deviceId: String,
        authToken: String? = null
    ) {

        // Read from the launching intent. True adds a new account with the token; false updates
        // the existing one without passing the token.
        val isAddingNewAccount = intent.getBooleanExtra("cz.garrolix.account.IS_ADDING_NEW_ACCOUNT", false)
        Timber.d("finishLogin(), newAccount: $isAddingNewAccount")

        // Creating the account on the device and setting the auth token we got
        if (isAddingNewAccount) {
            viewModel.addAccount(userName, password, deviceId, authToken)
        } else {
            viewModel.updateAccount(userName, password, deviceId)
        }

        // This local intent shadows the activity's intent for the rest of the method. Its extras
        // become the authenticator result and also go back through setResult with RESULT_OK.
        val intent = Intent()
            .putExtra(AccountManager.KEY_ACCOUNT_NAME, userName)
            .putExtra(AccountManager.KEY_ACCOUNT_TYPE, viewModel.accountType)
            .putExtra(AccountManager.KEY_AUTHTOKEN, authToken)

        setAccountAuthenticatorResult(intent.extras)
        setResult(RESULT_OK, intent)
        finish()
    }
}
