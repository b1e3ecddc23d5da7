/*
 * Checks voucher lookup through VoucherViewModel and activation through ActivateVoucherViewModel,
 * both backed by one VoucherRepository built from the fixture. Observers registered in init copy
 * every successScreenEvent pair into found and every errorEvent string into errors, and the tests
 * assert on those lists. The first test scans a voucher URL, expects exactly one found pair and
 * then activates the same code twice, expecting one success and then an already-used error. The
 * second test checks that a missing code is reported and that an unknown code gives an
 * invalid-code error, with loading switched off after each.
 */
package cz.garrolix.android.screens.voucher

import cz.garrolix.android.entities.userinfo.VoucherInfo
import cz.garrolix.android.repository.VoucherRepository
import cz.garrolix.android.screens.AccountFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Voucher lookup (typed or scanned) and activation against the server stand-in (voucher GIFT2026). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoucherTest {
    private val f = AccountFixture()
    private val vouchers = VoucherRepository(f.base, f.api)
    private val lookup = VoucherViewModel(f.strings, vouchers, f.errors, f.bus)
    /**
     * Each entry is the code paired with its VoucherInfo; single() below fails unless exactly one
     * lookup succeeded.
     */
    private val found = mutableListOf<Pair<String, VoucherInfo>>()
    private val errors = mutableListOf<String>()

    /**
     * JUnit makes a new instance for each test method, so these observers and lists start empty
     * for every test and are never removed.
     */
    init {
        lookup.successScreenEvent.observeForever { found += it }
        lookup.errorEvent.observeForever { errors += it }
    }

    @After
    fun stop() = f.stop()

    @Test
    fun scannedVoucherIsShownThenActivatedOnce() {
        // The URL carries the code in lower case, while the event asserted below carries it in
        // upper case.
        lookup.onVoucherQrCodeScanned("https://tv.example/voucher/gift2026")
        f.until { found.isNotEmpty() }
        assertEquals("GIFT2026", found.single().first)
        assertEquals("Sport package", found.single().second.packageName)

        // A separate view model with its own observers; activated counts successEvent firings, so
        // the wait below ends on the first success.
        val activate = ActivateVoucherViewModel(vouchers, f.errors)
        var activated = 0
        val activationErrors = mutableListOf<String>()
        activate.successEvent.observeForever { activated++ }
        activate.errorEvent.observeForever { activationErrors += it }
        activate.requestCodeActivation("GIFT2026")
        f.until { activated == 1 }
        // The second request for the same code must end in an error, not in a second success.
        activate.requestCodeActivation("GIFT2026")
        f.until { activationErrors.isNotEmpty() }
        assertEquals(listOf("VOUCHER_HAS_ALREADY_BEEN_USED"), activationErrors)
        // Loading is back to false after the failed activation; the !! fails the test if
        // loadingState was never set.
        assertFalse(activate.loadingState.value!!)
    }

    @Test
    fun missingAndUnknownCodesAreReported() {
        lookup.requestCodeInfo("")
        // A URL with no code after its path counts the same as an empty typed code.
        lookup.onVoucherQrCodeScanned("https://tv.example/")
        // No wait precedes this assertion, so both errors must be reported at once, before any
        // server call.
        assertEquals(listOf("YOU_MUST_ENTER_VOUCHER_CODE", "YOU_MUST_ENTER_VOUCHER_CODE"), errors)
        assertFalse(lookup.loadingState.value!!)

        lookup.requestCodeInfo("NOPE")
        // The third error comes only after the request for the unknown code has been answered.
        f.until { errors.size == 3 }
        assertEquals("INVALID_VOUCHER_CODE", errors.last())
        assertFalse(lookup.loadingState.value!!)
    }
}
