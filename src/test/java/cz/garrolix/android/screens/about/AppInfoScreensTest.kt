/*
 * Drives the app-update, about, permission and rating view models directly, with preferences,
 * strings, context and event bus taken from one AccountFixture. Every intent that a launchIntent
 * callback receives is added to the started list. JUnit makes a new test instance for each test
 * method, so single() sees only the current test's intent. The about screen's restart callback is
 * replaced by a counter, and its toast is read back through ShadowToast. The permission and rating
 * models publish on the fixture's bus, so the tests subscribe to it before acting and compare the
 * order of the recorded events.
 */
package cz.garrolix.android.screens.about

import android.accounts.AccountManager
import android.content.Intent
import com.google.android.play.core.review.ReviewManagerFactory
import cz.garrolix.android.common.util.StoreUtil
import cz.garrolix.android.entities.AppConfigStatus
import cz.garrolix.android.entities.AppUpdateInfo
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.mobile.core.util.RestartWrapper
import cz.garrolix.android.screens.AccountFixture
import cz.garrolix.android.screens.app_update.AppUpdateViewModel
import cz.garrolix.android.screens.permission.PermissionViewModel
import cz.garrolix.android.screens.rate_app.RateAppViewModel
import cz.garrolix.android.screens.rate_app.RateScreenState
import cz.garrolix.android.utils.IntentChecker
import cz.garrolix.android.utils.ToastFactory
import cz.garrolix.android.utils.web.BrowserUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** App update, about, rating and permission screens through their view models. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppInfoScreensTest {
    private val f = AccountFixture()
    /**
     * Holds the intents handed to launchIntent callbacks, in call order. Each test expects exactly
     * one intent here.
     */
    private val started = mutableListOf<Intent>()

    @After
    fun stop() = f.stop()

    /**
     * Both update tests build the model with the same StoreUtil package id. The store link checked
     * in the required-update test is the market details URI for that id.
     */
    private fun update(info: AppUpdateInfo) =
        AppUpdateViewModel(StoreUtil("cz.garrolix.android", true), f.strings, BrowserUtil()).apply { init(info, null) }

    @Test
    fun updateOpensItsPageAndAboutTurnsOnDebugMode() {
        val optional = update(AppUpdateInfo(AppConfigStatus.WARNING, buttonUrl = "https://tv.example/app"))
        // The click alone is not checked; launchIntent then passes the prepared intent to the
        // callback. The callback records it and returns success, so neither the launch event nor
        // the error flag stays set.
        optional.actionButtonClicked()
        optional.launchIntent { started += it; Result.success(Unit) }
        assertEquals("https://tv.example/app", started.single().dataString)
        assertFalse(optional.launchIntentEvent || optional.displayErrorMessage)
        // A WARNING status gets a not-now text. The BLOCK status in the next test gets null, so a
        // required update offers no way to skip it.
        assertEquals("NOT_NOW", optional.getTexts().notNowButton)

        // Counts calls to the replaced RestartWrapper, so the test can check how many restarts the
        // ten taps cause.
        var restarts = 0
        val about = AboutViewModel(f.context, f.strings, AccountInfo(AccountManager.get(f.context)),
            object : RestartWrapper {
                override fun restart(flushCollector: Boolean) {
                    restarts++
                }
            },
            ToastFactory(f.context), f.preferences, f.bus)
        // Ten taps on the version line enable debug mode. The counter then shows that the restart
        // ran exactly once for all ten taps.
        repeat(10) { about.onAboutVersionClicked() }
        assertTrue(f.preferences.isDebugModeEnabled)
        assertEquals(1, restarts)
        assertEquals("Debug mode has been enabled.", ShadowToast.getTextOfLatestToast())
        assertEquals("UNKNOWN", about.getUserNameText())
    }

    @Test
    fun requiredUpdateCannotBeSkippedAndAFailedStartIsShown() {
        // This info has no button URL, and the intent asserted below opens the store listing for
        // the package.
        val required = update(AppUpdateInfo(AppConfigStatus.BLOCK))
        assertNull(required.getTexts().notNowButton)
        assertEquals("REQUIRED_UPDATE", required.getTexts().title)
        // The callback records the intent before it reports failure. The failure result is what
        // sets displayErrorMessage.
        required.launchIntent { started += it; Result.failure(IllegalStateException("no store")) }
        assertEquals("market://details?id=cz.garrolix.android", started.single().dataString)
        assertEquals("com.android.vending", started.single().`package`)
        assertTrue(required.displayErrorMessage)

        // Turning the permission on closes its sheet too.
        val events = mutableListOf<String>()
        f.bus.hidePermissionBottomSheetEvent.subscribe { events += "hide" }
        f.bus.turnOnPermissionBottomSheetEvent.subscribe { events += "turn on" }
        // One call publishes both events, and the list shows that the hide event comes before the
        // turn-on event.
        PermissionViewModel(f.bus).turnOnOptionSelected()
        assertEquals(listOf("hide", "turn on"), events)
    }

    @Test
    fun ratingAnswersDecideWhetherTheAppAsksAgain() {
        val events = mutableListOf<String>()
        f.bus.refreshRateAppBottomSheetEvent.subscribe { events += "refresh" }
        f.bus.hideRateAppBottomSheetEvent.subscribe { events += "hide" }
        val rate = RateAppViewModel(f.strings, ReviewManagerFactory.create(f.context), f.bus,
            StoreUtil("cz.garrolix.android", true), IntentChecker(f.context.packageManager), f.preferences)
        // A new rating model starts in the Rating state with allowLater true.
        assertEquals(RateScreenState.Rating(allowLater = true), rate.rateScreenState.value)

        rate.notGreatOptionSelected()
        assertEquals(RateScreenState.BadRating, rate.rateScreenState.value)
        // Dismissing with allowLater true leaves isNeverRate false; dismissing with false sets it.
        // The expected list pairs one refresh with the move to BadRating and one hide with each
        // dismiss.
        rate.dismissOptionSelected(allowLater = true)
        assertFalse(f.preferences.isNeverRate)
        rate.dismissOptionSelected(allowLater = false)
        assertTrue(f.preferences.isNeverRate)
        assertEquals(listOf("refresh", "hide", "hide"), events)
    }
}
