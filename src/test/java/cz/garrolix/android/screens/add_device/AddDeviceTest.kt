/*
 * Drives the add-device view model against the fixture's account server. In the first test, a
 * pairing started as a "tv" gives a pin, which is formatted as if typed and submitted. The pairing
 * dialog state then names the paired device. Naming it writes the name into the server's device
 * list and posts the go-back and rate-app bus events, in that order. A code that is too short sets
 * the input error and leaves the dialog state empty. A link passed through the pairing-not-allowed
 * route comes back unchanged as its nav argument.
 */
package cz.garrolix.android.screens.add_device

import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import at.favre.lib.dali.Dali
import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.reporter.MParingReporter
import cz.garrolix.android.collector.reporter.PreFlightReporter
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.common.ui.BitmapUtil_Factory
import cz.garrolix.android.common.ui.BlurUtil
import cz.garrolix.android.common.ui.FragmentScreenshotUtil
import cz.garrolix.android.common.ui.ScreenshotUtil
import cz.garrolix.android.repository.PairingRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.screens.AccountFixture
import cz.garrolix.android.ui.compose.getStringNavArg
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A phone pairs a new device by the code that device shows, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddDeviceTest {
    /**
     * The fixture supplies the context, strings, bus, preferences, API, server state and error
     * handling, and is stopped after each test.
     */
    private val f = AccountFixture()
    private val collector = CollectorApi(TimeInfo(TimeUtil()), false)
    /**
     * The view model is built from working collaborators, including a screenshot util whose
     * provider always answers true.
     */
    private val add = AddDeviceRootViewModel(
        PreFlightReporter(collector), f.strings, f.bus,
        FragmentScreenshotUtil(ScreenshotUtil(BitmapUtil_Factory.newInstance()), BlurUtil(Dali.create(f.context)), Provider { true }),
        AppUpdateCheckUtil(f.preferences), PairingRepository(f.api), MParingReporter(collector), f.errors, f.preferences
    )
    /**
     * Bus events are recorded in arrival order, so the test checks both which events came and
     * their order.
     */
    private val events = mutableListOf<String>()

    init {
        f.bus.goBackEvent.subscribe { events += "back" }
        f.bus.showRateAppBottomSheetEvent.subscribe { events += "rate app" }
    }

    @After
    fun stop() = f.stop()

    @Test
    fun codeShownByANewDevicePairsAndNamesIt() {
        // Starts pairing the way the new device would; blockingFirst waits for the server's pin
        // and device id.
        val tv = f.api.startPairing("tv", "tv-uuid").blockingFirst()
        // The pin goes through formatPairingCode first, as typed input would.
        add.pairDevice(add.formatPairingCode(TextFieldValue(tv.pairingPin)).text, AddDeviceNavScreen.AddDevice, "code")
        // Pairing completes asynchronously, so the fixture polls until the dialog state is set.
        f.until { add.showPairingDialogState.value != null }
        val paired = add.showPairingDialogState.value!!
        assertEquals(tv.deviceId, paired.deviceId.toString())

        add.setDeviceName(paired, "Living room")
        // Naming is asynchronous as well; the wait ends once the first bus event arrives.
        f.until { events.isNotEmpty() }
        assertEquals("Living room", f.server.state.devices.first { it["id"].toString() == tv.deviceId }["name"])
        assertEquals(listOf("back", "rate app"), events)
    }

    @Test
    fun codeIsGroupedAndAShortOneIsRefusedWithoutAsking() {
        // Spaces are dropped and digits grouped 3-3-2, so "12 3456 789" becomes "123-456-78" and
        // the ninth digit is cut off.
        assertEquals("123-456-78", add.formatPairingCode(TextFieldValue("12 3456 789")).text)
        // A seven-character code is refused: the error state holds the string key, and the pairing
        // dialog state stays null.
        add.pairDevice("123-456", AddDeviceNavScreen.AddDevice, "code")
        f.until { add.pairingInputErrorState.value != null }
        assertEquals("PAIRING_CODE_IS_NOT_CORRECT_PLEASE_ENTER_CORRECT_ONE", add.pairingInputErrorState.value)
        assertNull(add.showPairingDialogState.value)
    }

    @Test
    fun theLinkOfTheRouteComesBackAsGiven() {
        // A controller with a Compose navigator and both routes, where the pairing-not-allowed
        // route takes a nullable string argument "link".
        val nav = NavHostController(f.context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(AddDeviceNavScreen.AddDevice.route) {
                composable(AddDeviceNavScreen.AddDevice.route) {}
                composable(AddDeviceNavScreen.PairingNotAllowed.route, listOf(navArgument("link") { type = NavType.StringType; nullable = true })) {}
            }
        }
        // The link holds "?", "=" and "+", which must survive being put into the route and read
        // back.
        val link = "https://api.provider.example/pairing?device=TV+box"
        nav.navigate(AddDeviceNavScreen.PairingNotAllowed.createRoute(link))
        assertEquals(link, nav.currentBackStackEntry.getStringNavArg("link"))
    }
}
