/*
 * Exercises PIN handling against the account fixture's server. PinCheckViewModel sends a PIN
 * through ProfileRepository and reports the outcome as a Boolean event. ForgottenPinViewModel
 * turns the configured forgotten-PIN methods into buttons. PinLockManager unlocks and locks the
 * PIN lock, both on the app's PinBus and on the server session. The app config is fetched,
 * blocking, before the check view model is built, so getForgottenPinMethods reads the server's
 * list.
 */
package cz.garrolix.android.screens.pin

import cz.garrolix.android.common.util.PinBus
import cz.garrolix.android.entities.profile.ForgottenMethodSuccessWrapper
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.repository.PvrRepository
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.channel.ChannelPositions
import cz.garrolix.android.repository.channel.ChannelRepository
import cz.garrolix.android.repository.channel.IpChannelRepository
import cz.garrolix.android.repository.profile.ProfileBus
import cz.garrolix.android.repository.profile.ProfileInfo
import cz.garrolix.android.repository.profile.ProfileRepository
import cz.garrolix.android.repository.service.PinLockManager
import cz.garrolix.android.screens.AccountFixture
import cz.garrolix.androidapi.model.Capabilities
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** PIN check, forgotten PIN and the PIN lock, against the server stand-in (the data file's PIN is 1234). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PinCheckTest {
    private val f = AccountFixture()
    private val profiles = ProfileRepository(f.base, f.api)
    /**
     * blockingFirst waits for the first config the api emits, so the config is set before any view
     * model uses it.
     */
    private val config = AppUpdateCheckUtil(f.preferences).apply { appConfig = f.api.appConfig.blockingFirst() }
    private val check = PinCheckViewModel(f.strings, f.errors, profiles, config)
    /**
     * Holds one entry per checkPin call that got an answer, in call order.
     */
    private val verified = mutableListOf<Boolean>()

    init {
        check.pinVerificationEvent.observeForever { verified += it }
    }

    @After
    fun stop() = f.stop()

    private fun enter(pin: String) {
        // The PIN goes into the input state first, because checkPin reads it from there and takes
        // no argument.
        check.pinInputState.value = pin
        check.checkPin()
    }

    @Test
    fun pinIsCheckedByTheServerAndAForgottenPinIsSentByMail() {
        enter("1234")
        // Waiting between the entries keeps the two answers in the order they were entered.
        f.until { verified.size == 1 }
        enter("4321")
        f.until { verified.size == 2 }
        assertEquals(listOf(true, false), verified)

        val forgotten = ForgottenPinViewModel(f.strings, f.errors, profiles)
        val sent = mutableListOf<ForgottenMethodSuccessWrapper>()
        forgotten.forgottenMethodSuccessEvent.observeForever { sent += it }
        // single() below requires the config to yield exactly one usable method.
        forgotten.init(check.getForgottenPinMethods())
        // Tapping the button sends the request, and its success arrives on
        // forgottenMethodSuccessEvent.
        forgotten.forgottenPinMethodButtons.value!!.single().action()
        f.until { sent.isNotEmpty() }
        assertEquals(ForgottenPinMethod.EMAIL, sent.single().method)
        assertEquals("Your PIN was sent to demo@example.com.", sent.single().response!!.message)
    }

    @Test
    fun malformedPinsAreRefusedWithoutAsking() {
        // Answered at once, with no request made: letters, too short, too long, nothing.
        listOf("12a4", "123", "12345", "").forEach(::enter)
        // No f.until is needed here, because all four answers are in the list as soon as the calls
        // return.
        assertEquals(listOf(false, false, false, false), verified)

        // Methods the app does not know get no button; the order of the config is kept.
        val forgotten = ForgottenPinViewModel(f.strings, f.errors, profiles)
        forgotten.init(arrayOf("sms", "password", "email"))
        // The unknown "sms" entry is dropped.
        assertEquals(listOf("password", "email"), forgotten.forgottenPinMethodButtons.value!!.map { it.id })
    }

    @Test
    fun onlyTheRightPinUnlocksAndLockingCloses() {
        val positions = ChannelPositions()
        val capabilities = Provider { Capabilities(emptySet()) }
        val channels = ChannelRepository(IpChannelRepository(f.base, f.api, positions, 10, capabilities, capabilities, -1,
            ProfileInfo(ProfileBus()), f.preferences), positions)
        val pinBus = PinBus()
        val pinLock = PinLockManager(f.api, f.base, PvrRepository(f.base, f.api), pinBus, channels)
        // The fixture's sign-in left exactly one session. Its pinUnlocked flag shows the server's
        // side of the lock.
        val session = f.server.state.sessions.values.single()

        // A wrong PIN fails the Completable with the server's message.
        pinLock.unlock("0000").test().await().assertError { it.message == "bad pin" }
        assertFalse(pinBus.pinUnlockedEvent.value || session.pinUnlocked)
        // blockingAwait returns only after the unlock has completed, so both flags can be read
        // straight away.
        pinLock.unlock("1234").blockingAwait()
        assertTrue(pinBus.pinUnlockedEvent.value && session.pinUnlocked)

        pinLock.lock()
        // lock() is not awaited, so the bus is polled until it turns false.
        f.until { !pinBus.pinUnlockedEvent.value }
        assertFalse(session.pinUnlocked)
        pinLock.clear()
    }
}
