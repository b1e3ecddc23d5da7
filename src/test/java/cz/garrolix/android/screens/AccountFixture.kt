/*
 * Building the fixture starts the stub server and builds the API client and repositories against
 * its base URL. It then pairs and logs in as the data file's user before any test code runs. The
 * same session object goes to the request executor and receives the login's tokens, so later
 * client calls carry them. Tests wait on asynchronous results through until and must call stop to
 * shut the server down.
 */
package cz.garrolix.android.screens

import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.translations.FakeStringProviderImpl
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.ApiHandlers
import cz.garrolix.androidapi.ApiModule
import cz.garrolix.androidapi.request.ApiRequestSigner
import cz.garrolix.androidapi.request.ApiSession
import cz.garrolix.androidapi.request.RawRequestExecutor
import cz.garrolix.stubserver.StubServer
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * What the account screens' view models are given in the app, joined by hand: the API on the server
 * stand-in with the data file's user paired and logged in, the app's string provider that answers
 * phrase ids, its error manager, preferences and bus.
 */
class AccountFixture {
    val server = StubServer().start()
    val context: Context = ApplicationProvider.getApplicationContext()
    val session = ApiSession(AccountManager.get(context), "cz.garrolix.test")
    val api = Api(
        ApiModule().provideApiRequestExecutor(
            RawRequestExecutor(OkHttpClient()), session,
            ApiRequestSigner(Optional.None(), "androidportable"), ApiHandlers(), MoshiParser()
        ),
        "androidportable", server.baseUrl, "unit", 0, "2.81", { "default" }, "en", "Android", MoshiParser()
    )
    val base = BaseRepository()
    val strings = FakeStringProviderImpl(context)
    val errors = ErrorManager(strings, "example.test")
    val preferences = Preferences(
        PreferenceManager.getDefaultSharedPreferences(context), true, false, "0", false, "unit", server.baseUrl
    )
    val bus = MainRxBus()

    init {
        val user = server.state.user
        // blockingFirst makes pairing and login finish inside construction; a failing call throws
        // here and the fixture is never built.
        val pairing = api.createPairing(user["login"] as String, user["password"] as String, "uuid", false).blockingFirst()
        session.updateTokenCache(api.deviceLogin(pairing.deviceId, pairing.password, "2.81", emptySet()).blockingFirst())
    }

    /** Runs the main looper, where results come back from the IO threads, until [done] holds. */
    fun until(done: () -> Boolean) {
        // Ten-second budget: each round drains the main looper and sleeps 5 ms, so work on other
        // threads can post its result.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Checks done once more, so a timeout fails the test with timed out instead of returning
        // quietly.
        assertTrue("timed out", done())
    }

    fun stop() = server.stop()
}
