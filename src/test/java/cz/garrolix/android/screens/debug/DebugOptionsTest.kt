/*
 * Exercises DebugOptionsViewModel with preferences, strings, bus and API from an AccountFixture,
 * plus a NetInfoProvider built on Robolectric's ConnectivityManager and a restart callback that
 * only counts calls. refreshSingleOptions is keyed by option id. Preference ids write the matching
 * preference, and numeric ones parse their text first. Other ids run an action: restart, switch
 * simulated mobile data, or reset the rating. loadOptions fills the options state asynchronously,
 * so the listing test waits for it before reading.
 */
package cz.garrolix.android.screens.debug

import android.content.Context
import android.net.ConnectivityManager
import cz.garrolix.android.dependencies.modules.UtilitiesModule
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.repository.UserRepository
import cz.garrolix.android.repository.preferences.PrefKey
import cz.garrolix.android.repository.session.SessionData
import cz.garrolix.android.screens.AccountFixture
import cz.garrolix.android.screens.rate_app.canShowRatingDialogHomeScreen
import cz.garrolix.android.screens.settings.data.OptionWrapper
import cz.garrolix.android.util.SimpleRepeatedTimer_Factory
import cz.garrolix.android.utils.netinfo.NetInfoDebug
import cz.garrolix.android.utils.netinfo.NetInfoProvider
import cz.garrolix.android.utils.netinfo.NetInfoRelease
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug options screen: its list, and each option writing the setting it names. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DebugOptionsTest {
    private val f = AccountFixture()
    private val cm = f.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * Both NetInfo implementations share one ConnectivityManager. The simulated mobile data flag
     * is read back from this provider after the option is switched.
     */
    private val netInfo = NetInfoProvider(NetInfoRelease(cm), NetInfoDebug(NetInfoRelease(cm), cm), true)
    /**
     * Raised by the restart callback below; the restart action should add exactly one.
     */
    private var restarts = 0
    private val debug = DebugOptionsViewModel(
        f.preferences,
        object : RestartWrapper {
            override fun restart(flushCollector: Boolean) {
                restarts++
            }
        },
        f.context.cacheDir, f.context.cacheDir, f.strings, netInfo,
        UtilitiesModule().provideMobileDataTimer(SimpleRepeatedTimer_Factory.newInstance()),
        UserRepository(f.base, f.api, SessionData()), f.bus
    )

    @After
    fun stop() = f.stop()

    @Test
    fun optionsAreListedAndChangeTheirSettings() {
        debug.loadOptions()
        f.until { debug.options.value != null }
        // Title entries are filtered out, so only the ids of setting rows are compared.
        val ids = debug.options.value!!.filter { it !is OptionWrapper.Title }.map { it.id }
        // containsAll lets the list hold more options, in any order.
        assertTrue(ids.containsAll(listOf("debug_restart_app", PrefKey.PROXY_HOST.id, "show_rate_dialog_next_start", "debug_simulate_mobile_data")))

        debug.refreshSingleOptions(PrefKey.PROXY_HOST.id, "10.0.2.2")
        debug.refreshSingleOptions(PrefKey.NEVER_RATE.id, true)
        debug.refreshSingleOptions("debug_simulate_mobile_data", true)
        // The restart action takes no value, so null is passed.
        debug.refreshSingleOptions("debug_restart_app", null)
        assertEquals("10.0.2.2", f.preferences.proxyHost)
        assertTrue(f.preferences.isNeverRate)
        assertTrue(netInfo.isFakeOnMobileDataActive)
        assertEquals(1, restarts)
    }

    @Test
    fun numbersThatDoNotParseAndTheRatingReset() {
        debug.refreshSingleOptions(PrefKey.PROXY_PORT.id, "8080")
        debug.refreshSingleOptions(PrefKey.START_COUNT.id, "4")
        // Text that does not parse leaves the earlier 4 in place, as the next asserts show.
        debug.refreshSingleOptions(PrefKey.START_COUNT.id, "four")
        assertEquals(8080, f.preferences.proxyPort)
        assertEquals(4, f.preferences.startCount)
        // An empty port clears the preference to null rather than keeping 8080.
        debug.refreshSingleOptions(PrefKey.PROXY_PORT.id, "")
        assertNull(f.preferences.proxyPort)

        // The rating dialog shows on every tenth start unless it was declined for good.
        assertFalse(f.preferences.canShowRatingDialogHomeScreen())
        f.preferences.isNeverRate = true
        // The reset makes the next start qualify even though isNeverRate was set to true just
        // before.
        debug.refreshSingleOptions("show_rate_dialog_next_start", null)
        assertTrue(f.preferences.canShowRatingDialogHomeScreen())
    }
}
