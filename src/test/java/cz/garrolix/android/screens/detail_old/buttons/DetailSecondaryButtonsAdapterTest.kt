/*
 * Checks that DetailSecondaryButtonsAdapter freezes a button by its kind, and that unfreezeButtons
 * clears the flag again. Two buttons go into the adapter through update. Their frozen flags are
 * read straight from the button objects, and a click after the release shows the callback still
 * runs.
 */
package cz.garrolix.android.screens.detail_old.buttons

import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.common.testing.TestingTag
import cz.garrolix.android.repository.translations.StringProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A secondary button of the old detail is frozen while its action runs, and released after a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DetailSecondaryButtonsAdapterTest {
    @Test
    fun onlyTheClickedButtonIsFrozenUntilReleased() {
        // Every click callback appends its own button here, so the last assertion shows exactly
        // which callbacks ran, in order.
        val clicked = mutableListOf<DetailButton>()
        val record = DetailButton.RecordMovie { clicked += it }
        val moreInfo = DetailButton.MoreInfo({ clicked += it }, TestingTag.DETAIL_MORE_INFO_PROGRAM)
        val adapter = DetailSecondaryButtonsAdapter(StringProviderImpl(ApplicationProvider.getApplicationContext()))
        // The adapter holds these two instances, so their frozen flags show what freezeButton and
        // unfreezeButtons did.
        adapter.update(listOf(moreInfo, record))

        // The view model names the button by a new instance; a delete button sharing its id is not it.
        adapter.freezeButton(DetailButton.DeleteMovie {})
        assertEquals(listOf(false, false), listOf(moreInfo.frozen, record.frozen))
        adapter.freezeButton(DetailButton.RecordMovie {})
        // Only RecordMovie turns frozen, although MoreInfo is listed first.
        assertEquals(listOf(false, true), listOf(moreInfo.frozen, record.frozen))

        adapter.unfreezeButtons()
        assertEquals(listOf(false, false), listOf(moreInfo.frozen, record.frozen))
        // Once released, the click reaches its callback, so the list holds the record button
        // alone.
        record.click()
        assertEquals(listOf<DetailButton>(record), clicked)
    }
}
