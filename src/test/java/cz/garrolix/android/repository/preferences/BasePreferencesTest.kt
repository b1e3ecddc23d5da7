/*
 * Checks that the nullable int preference delegates of BasePreferences store a value, read it back
 * and treat assigning null as removing it. It does so both for a plain int and for an int kept as
 * text.
 */
package cz.garrolix.android.repository.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePreferencesTest {

    /**
     * Robolectric gives each test a fresh application, so the test preference file starts empty,
     * as the first null assertion needs.
     */
    private class Prefs(context: Context) : BasePreferences(
        context.getSharedPreferences("test", Context.MODE_PRIVATE)
    ) {
        var lastProfile: Int? by NullableIntProperty(PrefKey.LAST_PROFILE_ID)
        var lcn: Int? by NullableIntBackedByStringProperty(PrefKey.LCN)
    }

    private val prefs = Prefs(ApplicationProvider.getApplicationContext())

    @Test
    fun nullableIntIsKeptAndNullRemovesIt() {
        assertNull(prefs.lastProfile)
        prefs.lastProfile = 7
        assertEquals(7, prefs.lastProfile)
        prefs.lastProfile = null
        assertNull(prefs.lastProfile)
    }

    @Test
    fun intStoredAsTextReadsBackAndNullReadsAsNull() {
        prefs.lcn = 42
        assertEquals(42, prefs.lcn)
        prefs.lcn = null
        assertNull(prefs.lcn)
    }
}
