/*
 * Builds the detail screen's stack by hand: an Api with request signing and session handling, a
 * content API client and a ContentRepository all point at a local StubServer. DetailRootViewModel
 * gets real notification, string and overlay helpers around them. The test first pairs a device
 * and logs it in, so the shared session holds a token. It then loads the programme that runs now,
 * waits for the detail, checks its buttons, and presses record until the server state shows a
 * matching record. waitFor polls while idling the paused main looper, so main-thread callbacks run
 * during the wait.
 */
package cz.garrolix.android.screens.detail

import android.accounts.AccountManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.api_content.ApiContent
import cz.garrolix.android.api_content.executor.ApiExecutorImpl
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.entities.content.Content
import cz.garrolix.android.entities.parser.MoshiParser
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playable.PlayableLiveDataProvider
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.repository.ContentRepository
import cz.garrolix.android.repository.EventRepository
import cz.garrolix.android.repository.MdbTitleRepository
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.content.LegacyPlayableContentMapper
import cz.garrolix.android.repository.service.InvalidationService
import cz.garrolix.android.repository.translations.StringProviderImpl
import cz.garrolix.android.screens.detail_old.ShadowOverlayUtils
import cz.garrolix.android.util.NotificationPermissionUtil
import cz.garrolix.android.util.NotificationUtils
import cz.garrolix.androidapi.Api
import cz.garrolix.androidapi.ApiHandlers
import cz.garrolix.androidapi.ApiModule
import cz.garrolix.androidapi.model.Capabilities
import cz.garrolix.androidapi.request.ApiRequestSigner
import cz.garrolix.androidapi.request.ApiSession
import cz.garrolix.androidapi.request.RawRequestExecutor
import cz.garrolix.stubserver.StubServer
import java.time.Instant
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The detail of a programme from the content API of the local server stand-in: its buttons and the record action. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DetailRootViewModelTest {
    /**
     * A fresh server for each test instance; the After method stops it.
     */
    private val server = StubServer().start()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The Api and ApiContent share this session, so the token cached in the test serves both
     * clients.
     */
    private val session = ApiSession(AccountManager.get(context), "cz.garrolix.test")
    private val api = Api(
        ApiModule().provideApiRequestExecutor(
            RawRequestExecutor(OkHttpClient()), session, ApiRequestSigner(Optional.None(), "androidportable"), ApiHandlers(), MoshiParser()
        ),
        "androidportable", server.baseUrl, "unit", 0, "2.81", { "default" }, "en", "Android", MoshiParser()
    )
    private val timeInfo = TimeInfo(TimeUtil())
    private val strings = StringProviderImpl(context)
    /**
     * Gives no live programme for any channel, so playables are built without live data.
     */
    private val playables = PlayableFactory(object : PlayableLiveDataProvider {
        override fun getCurrentLiveProgram(channel: Channel, liveTime: DateTime) = null
    }, false, timeInfo)
    private val repository = ContentRepository(
        ApiContent(ApiExecutorImpl(OkHttpClient()), server.baseUrl, session, MoshiParser()),
        EventRepository(PvrRepository(BaseRepository(), api), MdbTitleRepository(api, BaseRepository()), api),
        timeInfo, LegacyPlayableContentMapper(playables), { Capabilities(emptySet()) }, 0, InvalidationService(), false
    )
    /**
     * The same bus is given to the view model and to NotificationPermissionUtil.
     */
    private val bus = MainRxBus()
    private val viewModel = DetailRootViewModel(
        repository, NotificationUtils(context, timeInfo, strings), bus, timeInfo,
        NotificationPermissionUtil<Content>(context, bus), strings, ShadowOverlayUtils(strings, timeInfo, playables)
    )

    @After
    fun stop() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is ten seconds. After it, check throws IllegalStateException with the timed
        // out message.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs queued main-thread work. The 10 ms sleep then lets the background
            // requests progress before the next poll.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun programmeDetailShowsPlayAndRecordsThroughItsButton() {
        val user = server.state.user
        // Pairing uses the server's own user login and password. deviceLogin with the new device's
        // id and password returns the token cached in the session.
        val pairing = api.createPairing(user["login"] as String, user["password"] as String, "uuid", false).blockingFirst()
        session.updateTokenCache(api.deviceLogin(pairing.deviceId, pairing.password, "2.81", emptySet()).blockingFirst())
        // The first channel of type tv is chosen, and its current programme comes from a
        // one-second window from now.
        val channel = server.state.channels.first { it["type"] == "tv" }["id"] as String
        val programme = server.state.programmes(channel, Instant.now(), Instant.now().plusSeconds(1)).first()

        // The detail id is channelEvent: followed by the programme id.
        viewModel.init("channelEvent:${programme.id}", null)
        waitFor { viewModel.detail.value != null }

        // The PLAY action becomes the primary button, the record action a secondary one.
        assertEquals(listOf("Play"), viewModel.primaryButtons.value.map { it.name.toString() })
        // single() fails if the detail offers anything besides the record button.
        val record = viewModel.secondaryButtons.value.single()
        assertEquals("Record", record.name.toString())

        record.click()
        // The test passes once the server stores a record for this event id; otherwise waitFor
        // throws after ten seconds.
        waitFor { server.state.records.any { it["eventId"] == programme.id } }
    }
}
