/*
 * Attaches a session token from the Android account manager to outgoing HTTP requests as a URL
 * parameter. addSessionId asks requireAuthToken for a token, which is served from the cache when
 * present and otherwise fetched by a blocking account manager call. Each fetch that does not throw
 * overwrites the shared cache, storing the token on success and clearing it on failure.
 * invalidateToken, clearTokenCache and updateTokenCache let callers drop or replace the cached
 * token.
 */
package cz.garrolix.androidapi.request

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Intent

import androidx.core.os.BundleCompat

import cz.garrolix.android.common.extensions.withUrlParam
import cz.garrolix.androidapi.exception.UserAccountException
import cz.garrolix.androidapi.model.Result

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Request

/**
 * In milliseconds, so a token fetch blocks the calling thread for at most ten seconds.
 */
private const val AUTH_TOKEN_RETRIEVE_TIMEOUT = 10000L
private const val GENERIC_ERROR = "Token could not be obtained. User account may not be functional."

@Singleton
class ApiSession @Inject constructor(
        private val accountManager: AccountManager,
        @Named("accountType") private val accountType: String) {

    /**
     * Shared by all callers of this singleton; null means the next request goes to the account
     * manager.
     */
    private var authTokenCache: String? = null

    private fun getAccount(): Account? {
        return accountManager.getAccountsByType(accountType).firstOrNull()
    }

    /**
     * With no cached token and no account of this type, fails with NotLoggedInException without
     * calling the account manager.
     */
    private fun requireAuthToken(): Result<String> { return authTokenCache?.let { Result.Success(it) } ?: run {
        getAccount()?.let {
            retrieveAuthToken(it)
        } ?: Result.Failure<String>(NotLoggedInException())
    }}

    private fun retrieveAuthToken(account: Account): Result<String> {
        // Any exception from the blocking call, including a timeout, becomes a Failure and returns
        // before the cache is touched.
        val result = try {
            accountManager
                    .getAuthToken(account, "password", null, false, null, null)
                    .getResult(AUTH_TOKEN_RETRIEVE_TIMEOUT, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            // accommodation of any error related to user authentication
            return Result.Failure(t)
        }
        val errorIntent: Intent? = BundleCompat.getParcelable(result, AccountManager.KEY_INTENT, Intent::class.java)
        val authToken = result.getString(AccountManager.KEY_AUTHTOKEN)

        // An intent in the result takes precedence over any token: its error_type extra yields a
        // UserAccountException, and without that extra the generic error is used.
        return (if (errorIntent != null) {
            val error = errorIntent.getStringExtra("error_type")
            val message = errorIntent.getStringExtra("error_message") ?: ""
            error?.let { Result.Failure<String>(UserAccountException(error, message)) }
                    ?: Result.Failure<String>(IllegalStateException(GENERIC_ERROR))
        } else {
            authToken?.let { Result.Success(it) } ?: Result.Failure<String>(IllegalStateException(GENERIC_ERROR))
        }).apply {
            authTokenCache = when (this) {
                is Result.Success -> response
                is Result.Failure -> null
            }
        }
    }

    fun addSessionId(request: Request): Result<Request> =
            when (val token = requireAuthToken()) {
                is Result.Success -> token.transform(request.withUrlParam("PHPSESSID" to token.response))
                is Result.Failure -> token.transform()
            }

    fun invalidateToken() {
        authTokenCache?.let {
            accountManager.invalidateAuthToken(accountType, it)
            clearTokenCache()
        }
    }

    fun clearTokenCache() {
        authTokenCache = null
    }

    fun updateTokenCache(token: String) {
        authTokenCache = token
    }
}
