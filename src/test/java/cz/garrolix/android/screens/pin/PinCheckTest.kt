package cz.garrolix.android.screens.pin

import cz.garrolix.android.entities.profile.ForgottenMethodSuccessWrapper
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.repository.app_config.AppUpdateCheckUtil
import cz.garrolix.android.repository.profile.ProfileRepository
import cz.garrolix.android.screens.AccountFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** PIN check and forgotten PIN against the server stand-in (the data file's PIN is 1234). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PinCheckTest {
    private val f = AccountFixture()
    private val profiles = ProfileRepository(f.base, f.api)
    private val config = AppUpdateCheckUtil(f.preferences).apply { appConfig = f.api.appConfig.blockingFirst() }
    private val check = PinCheckViewModel(f.strings, f.errors, profiles, config)
    private val verified = mutableListOf<Boolean>()

    init {
        check.pinVerificationEvent.observeForever { verified += it }
    }

    @After
    fun stop() = f.stop()

    private fun enter(pin: String) {
        check.pinInputState.value = pin
        check.checkPin()
    }

    @Test
    fun pinIsCheckedByTheServerAndAForgottenPinIsSentByMail() {
        enter("1234")
        f.until { verified.size == 1 }
        enter("4321")
        f.until { verified.size == 2 }
        assertEquals(listOf(true, false), verified)

        val forgotten = ForgottenPinViewModel(f.strings, f.errors, profiles)
        val sent = mutableListOf<ForgottenMethodSuccessWrapper>()
        forgotten.forgottenMethodSuccessEvent.observeForever { sent += it }
        forgotten.init(check.getForgottenPinMethods())
        forgotten.forgottenPinMethodButtons.value!!.single().action()
        f.until { sent.isNotEmpty() }
        assertEquals(ForgottenPinMethod.EMAIL, sent.single().method)
        assertEquals("Your PIN was sent to demo@example.com.", sent.single().response!!.message)
    }

    @Test
    fun malformedPinsAreRefusedWithoutAsking() {
        // Answered at once, with no request made: letters, too short, too long, nothing.
        listOf("12a4", "123", "12345", "").forEach(::enter)
        assertEquals(listOf(false, false, false, false), verified)

        // Methods the app does not know get no button; the order of the config is kept.
        val forgotten = ForgottenPinViewModel(f.strings, f.errors, profiles)
        forgotten.init(arrayOf("sms", "password", "email"))
        assertEquals(listOf("password", "email"), forgotten.forgottenPinMethodButtons.value!!.map { it.id })
    }
}
