/*
 * Checks how ErrorManager turns server error codes and thrown exceptions into text for the user.
 * The fake StringProvider echoes the chosen Translation id followed by its arguments, so each
 * expected string names the phrase and shows any argument after a space. Unknown text passes
 * through unchanged, while blank text and failures that are not read as server codes fall back to
 * ERROR.
 */
package cz.garrolix.android.common.error

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.TranslationBulk
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Server error codes become the user's messages (recordings, PIN, vouchers, login).
 */
class ErrorManagerTest {

    /**
     * Answers each phrase with its id and the arguments after it.
     */
    private val strings = object : StringProvider {
        override fun clear() = Unit
        override fun isEmpty() = false
        override fun setUp(translationBulk: TranslationBulk, languageCode: String, exportToFile: Boolean) = Unit
        // Joins the id, then the string arguments, then the int arguments as text with single
        // spaces, so a phrase without arguments yields its bare id, such as WRONG_PIN.
        override fun translate(translationId: Translation, stringArgs: List<String>, intArgs: List<Int>) =
            (listOf(translationId.translationId) + stringArgs + intArgs.map { it.toString() }).joinToString(" ")
    }

    /**
     * The second argument comes back as the string argument of the device setup phrase, as the
     * "disabled" case shows.
     */
    private val errorManager = ErrorManager(strings, "example.test")

    @Test
    fun knownCodesGetTheirMessagesAndOthersPassThrough() {
        assertEquals("WRONG_PIN", errorManager.translateError("bad pin"))
        assertEquals("INVALID_VOUCHER_CODE", errorManager.translateError(ErrorResponseCode.BAD_CODE.id))
        assertEquals("GO_TO_SSETUP_AND_CONFIGURE_YOUR_DEVICES example.test", errorManager.translateError("disabled"))
        assertEquals("server says no", errorManager.translateError("server says no"))
        // A blank message is not passed through like other unknown text; it gets the generic ERROR
        // phrase.
        assertEquals("ERROR", errorManager.translateError(" "))
    }

    @Test
    fun failuresWithoutAServerAnswer() {
        assertEquals("NO_INTERNET_CONNECTION", errorManager.translateError(UnknownHostException(), true))
        // With false the exception's message is not read as a server code, so "bad pin" gives
        // ERROR; with true the same message gives WRONG_PIN.
        assertEquals("ERROR", errorManager.translateError(IllegalStateException("bad pin"), false))
        assertEquals("WRONG_PIN", errorManager.translateError(IllegalStateException("bad pin"), true))
    }

    @Test
    fun voucherCodesWinOverGeneralOnes() {
        assertEquals("VOUCHER_CANNOT_BE_ACTIVATED_IN_THIS_COUNTRY",
            errorManager.translateErrorVoucher(IllegalStateException(ErrorResponseCode.COUNTRY_NOT_ALLOWED.id), true))
        // The upper-cased code still resolves, so the login lookup does not depend on letter case.
        assertEquals(LoginErrorType.BAD_PASSWORD, errorManager.resolveErrorLogin(ErrorResponseCode.BAD_PASSWORD.id.uppercase()))
    }
}
