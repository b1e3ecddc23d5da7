/*
 * Runs pairing and device login through a real Api, whose request executor comes from ApiModule,
 * against a StubServer. It uses the user record held in the server's state. One test checks that
 * createPairing then deviceLogin yields a session id the server has recorded. The other checks
 * that a wrong password fails with UserAccountException, and that pairing one device too many
 * fails with DeviceLimitReachedException listing the server's devices.
 */
package cz.garrolix.androidapi

import android.accounts.AccountManager
import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.androidapi.exception.DeviceLimitReachedException
import cz.garrolix.androidapi.exception.UserAccountException
import cz.garrolix.androidapi.model.Capability
import cz.garrolix.androidapi.request.ApiRequestSigner
import cz.garrolix.androidapi.request.ApiSession
import cz.garrolix.androidapi.request.RawRequestExecutor
import cz.garrolix.stubserver.StubServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login through Api against the local server stand-in, with the data file's user. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApiLoginTest {
    private val server = StubServer().start()
    private val api = Api(
        ApiModule().provideApiRequestExecutor(
            RawRequestExecutor(OkHttpClient()),
            ApiSession(AccountManager.get(ApplicationProvider.getApplicationContext()), "cz.garrolix.test"),
            ApiRequestSigner(Optional.None(), "androidportable"), ApiHandlers(), MoshiParser()
        ),
        "androidportable", server.baseUrl, "unit", 0, "2.81", { "default" }, "en", "Android", MoshiParser()
    )
    private val user = server.state.user

    @After
    fun stop() = server.stop()

    @Test
    fun pairingAndDeviceLoginOpenASession() {
        // The user record holds values of mixed types, so login and password are cast to String.
        val pairing = api.createPairing(user["login"] as String, user["password"] as String, "uuid", false).blockingFirst()
        // The device logs in with the id and password the pairing returned, not with the user's
        // own credentials.
        val sessionId = api.deviceLogin(pairing.deviceId, pairing.password, "2.81", setOf(Capability.VAST)).blockingFirst()
        assertTrue(server.state.sessions.containsKey(sessionId))
    }

    @Test
    fun wrongPasswordAndDeviceLimitAreRefused() {
        // test() subscribes at once, and errors().single() requires exactly one error.
        val wrong = api.createPairing(user["login"] as String, "wrong", "uuid", true).test().errors().single()
        assertEquals("bad login", (wrong as UserAccountException).message)

        val limit = api.createPairing(user["login"] as String, user["password"] as String, "uuid", true).test()
        // The data file's account starts below its limit: one more device fits, the next is refused
        // where no device may give way.
        user["replaceDevices"] = false
        val full = api.createPairing(user["login"] as String, user["password"] as String, "uuid", true).test().errors().single()
        assertTrue(limit.errors().isEmpty())
        // The exception lists every device the server holds, including the one the previous
        // pairing added, so its size matches the server's device count.
        assertEquals(server.state.devices.size, (full as DeviceLimitReachedException).devices!!.size)
    }
}
