/*
 * Runs LoginViewModel over real repositories wired to an AccountFixture, whose server holds the
 * account's user, devices and sessions. The view model's finishLogin and error LiveData are
 * observed from construction on and fill two lists. The tests poll these lists through f.until, so
 * each step waits for a pairing result or an error before the next login. One test covers the
 * device limit: first refused, then passed with the check skipped, then repeated with the check
 * on. The other covers a wrong password and a sign-in service account that is linked to no user.
 */
package cz.garrolix.android.screens.login

import android.content.Context
import android.net.ConnectivityManager
import cz.garrolix.android.auth.OAuthAuthenticationResponse
import cz.garrolix.android.auth.OAuthCredentials
import cz.garrolix.android.auth.OAuthService
import cz.garrolix.android.mobile.core.event.PairingSuccessEvent
import cz.garrolix.android.preferences.AccountPreferences_Factory
import cz.garrolix.android.repository.LoginRepository
import cz.garrolix.android.repository.OAuthRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.service.UserService
import cz.garrolix.android.screens.AccountFixture
import cz.garrolix.android.screens.login.adapter.LoginState
import cz.garrolix.android.util.AppVersionUtil
import cz.garrolix.android.utils.netinfo.NetInfoRelease
import cz.garrolix.androidapi.ApiHandlers
import cz.garrolix.androidapi.exception.UserAccountException
import cz.garrolix.androidapi.model.Capabilities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

/** Login by name and password with the device limit, and by a sign-in service, against the server stand-in (3 devices at most). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginTest {
    /**
     * Everything below is built from this fixture's context, api, session and preferences, so the
     * view model and the assertions see one server state.
     */
    private val f = AccountFixture()
    /**
     * The same AccountPreferences instance goes to both repositories and to the view model, so
     * account.deviceId in the assertions is the one the login used.
     */
    private val account = AccountPreferences_Factory.newInstance(f.context)
    /**
     * Every component that asks for capabilities gets an empty set.
     */
    private val capabilities = Provider { Capabilities(emptySet()) }
    private val users = UserService(f.api, capabilities, ApiHandlers(), f.session, f.base, "2.81", "android-id", f.errors)
    private val login = LoginViewModel(
        f.context,
        OAuthRepository(f.base, f.api, capabilities, "android-id", AppVersionUtil(), account, users),
        account,
        NetInfoRelease(f.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
        LoginRepository(f.api, capabilities, f.base, account, "android-id", users),
        AppUpdateCheckUtil(f.preferences), f.preferences
    )
    private val finished = mutableListOf<PairingSuccessEvent>()
    private val errors = mutableListOf<Throwable>()
    private val user = f.server.state.user

    init {
        // observeForever is used because there is no lifecycle owner here. Without an active
        // observer, LiveData would deliver nothing.
        login.finishLogin.observeForever { finished += it }
        login.error.observeForever { errors += it }
    }

    @After
    fun stop() = f.stop()

    /**
     * The login name comes from the server's own user record, so only the password and the limit
     * check change between calls.
     */
    private fun logIn(password: String, checkLimit: Boolean) = login.makeRegularPairing(user["login"] as String, password, checkLimit)

    @Test
    fun fullAccountAsksToReplaceADeviceThenThisDeviceLogsInAgainInItsOwnPlace() {
        // The fixture's own login filled the account's third place.
        logIn("demo1234", true)
        // With the check on and the account full, the result is an error, not a finished pairing.
        f.until { errors.isNotEmpty() }
        // The data file's account lets a device give way, once the user confirms (ConfirmUnpairDialogFragment).
        assertEquals("pairing limit reached", errors.single().message)

        // With checkLimit false, the pairing goes ahead despite the full account.
        logIn("demo1234", false)
        f.until { finished.size == 1 }
        assertEquals(finished.single().deviceId, account.deviceId)
        assertEquals("demo@example.com", finished.single().userName)

        // Its earlier pairing is deleted first, so the limit is not reached again.
        logIn("demo1234", true)
        f.until { finished.size == 2 }
        // The device count stays at the limit of 3 instead of growing to 4.
        assertEquals(3, f.server.state.devices.size)
        assertEquals(finished.last().deviceId, account.deviceId)
    }

    @Test
    fun wrongPasswordAndAnUnlinkedSignInAreReported() {
        logIn("wrong", false)
        f.until { errors.isNotEmpty() }
        assertTrue(errors.single() is UserAccountException)
        // After the failure the button stops showing progress and the state returns to IDLE, so
        // the user can try again.
        assertFalse(login.isLoginButtonLoading.value!!)
        assertEquals(LoginState.IDLE, login.state.value)

        // A Google account that no user of the server is linked to.
        login.handleOAuthResponse(OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.SUCCESS,
            OAuthCredentials(OAuthService.GOOGLE, "g-1", "token", "Demo", "demo@example.com", null)))
        // A successful credential response only moves the state to OAUTH_PAIRING_PROCESSING.
        // oAuthLoginAttempt(true) is what sends the attempt.
        f.until { login.state.value == LoginState.OAUTH_PAIRING_PROCESSING }
        login.oAuthLoginAttempt(true)
        f.until { errors.size == 2 }
        // The server's refusal arrives as the second error, and no pairing is reported at all.
        assertEquals("not linked", errors.last().message)
        assertTrue(finished.isEmpty())
    }
}
