/*
 * The response comes from the launching intent in onCreate; when the activity is started without
 * one, the field stays null and finish reports nothing to any caller.
 */
package cz.garrolix.android.activity

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat

/**
 * An activity started by the account authenticator: the result set with
 * setAccountAuthenticatorResult is handed back to the AccountManager caller when the activity
 * finishes, and finishing without one reports a cancellation.
 */
open class AuthenticatorActivity : AppCompatActivity() {

    private var authenticatorResponse: AccountAuthenticatorResponse? = null
    private var authenticatorResult: Bundle? = null

    fun setAccountAuthenticatorResult(result: Bundle?) {
        authenticatorResult = result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authenticatorResponse = IntentCompat.getParcelableExtra(
            intent, AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, AccountAuthenticatorResponse::class.java
        )
        // Tells the AccountManager caller that the request is still in progress, so it keeps
        // waiting for the answer that finish sends.
        authenticatorResponse?.onRequestContinued()
    }

    override fun finish() {
        authenticatorResponse?.let { response ->
            authenticatorResult?.let { response.onResult(it) }
                ?: response.onError(AccountManager.ERROR_CODE_CANCELED, "canceled")
            // Clearing the response makes a repeated finish send nothing more, so the caller gets
            // exactly one answer.
            authenticatorResponse = null
        }
        super.finish()
    }
}
