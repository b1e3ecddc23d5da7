package cz.garrolix.androidapi

import android.accounts.Account
import android.accounts.AccountManager
import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.entities.Status
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.androidapi.exception.DeviceLimitReachedException
import cz.garrolix.androidapi.exception.DeviceLoginError
import cz.garrolix.androidapi.exception.ErrorResponseException
import cz.garrolix.androidapi.exception.ServerResponseCodeException
import cz.garrolix.androidapi.exception.UserAccountException
import cz.garrolix.androidapi.request.ApiRequestExecutor
import cz.garrolix.androidapi.request.ApiRequestSigner
import cz.garrolix.androidapi.request.ApiSession
import cz.garrolix.androidapi.request.RawRequestExecutor
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ApiRequestExecutorTest {
    private val replies = ArrayDeque<(Request) -> Response>()
    private val sent = mutableListOf<Request>()
    private val accountManager = AccountManager.get(ApplicationProvider.getApplicationContext())
    private val session = ApiSession(accountManager, TYPE)
    private val handlers = ApiHandlers()
    private val executor = ApiRequestExecutor(
        RawRequestExecutor(OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            replies.removeFirst()(chain.request())
        }.build()),
        session, ApiRequestSigner(Optional.None(), "androidportable"), handlers, MoshiParser(), 0L, 2
    )
    private val request = Request.Builder().url("http://127.0.0.1/api/user/info").build()

    private fun reply(body: String, code: Int = 200) = replies.add { r ->
        Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(code).message("m").body(body.toResponseBody()).build()
    }

    private fun failure(auth: Boolean = false): Throwable {
        val observable = if (auth) executor.executeAuth(request, Status::class.java) else executor.execute(request, Status::class.java)
        return observable.test().errors().single()
    }

    @Test
    fun statusErrorsBecomeTheirExceptionsWithoutRetry() {
        val loginErrors = mutableListOf<DeviceLoginError>()
        handlers.deviceLoginErrorHandler = { loginErrors += it }
        reply("""{"status":0,"error":"bad login"}""")
        assertTrue(failure() is UserAccountException)
        assertEquals(listOf(DeviceLoginError.AnotherError), loginErrors)

        reply("""{"status":0,"error":"device limit reached","devices":[{"id":3,"name":"TV","type":"androidtv"}]}""")
        assertEquals(3L, (failure() as DeviceLimitReachedException).devices!!.single().id)

        reply("""{"status":0,"error":"bad pin","errorMsg":"Wrong PIN"}""")
        assertEquals("Wrong PIN", (failure() as ErrorResponseException).detailMessage)

        reply("busy", code = 503)
        assertTrue(failure() is ServerResponseCodeException)
        assertEquals(4, sent.size)
    }

    @Test
    fun networkFailuresAreRetried() {
        repeat(2) { replies.add { throw IOException("down") } }
        reply("""{"status":1}""")
        assertTrue(executor.execute(request, Status::class.java).test().values().single().isSuccess)
        assertEquals(3, sent.size)
    }

    @Test
    fun notLoggedRefreshesTheSessionOnce() {
        val account = Account("demo", TYPE)
        accountManager.addAccountExplicitly(account, "secret", null)
        accountManager.setAuthToken(account, "password", "fresh")
        session.updateTokenCache("stale")
        reply("""{"status":0,"error":"not logged"}""")
        reply("""{"status":1}""")
        assertTrue(executor.executeAuth(request, Status::class.java).test().values().single().isSuccess)
        assertEquals(listOf("stale", "fresh"), sent.map { it.url.queryParameter("PHPSESSID") })

        // A session that is refused again after the refresh ends as a bad login.
        accountManager.setAuthToken(account, "password", "fresh2")
        reply("""{"status":0,"error":"not logged"}""")
        reply("""{"status":0,"error":"not logged"}""")
        assertTrue(failure(auth = true) is UserAccountException)
    }

    private companion object {
        const val TYPE = "cz.garrolix.test"
    }
}
