/*
 * Checks CalendarSheetManager against a fixed clock. Joda's current time is pinned, and TimeUtil
 * is synchronised to that instant in UTC, so EpgEdgeInfo and TimeInfo derive today and the EPG
 * window from it. The manager is bound to an inflated bottom-sheet layout and fills a
 * CalendarPagingAdapter with month pages, whose day cells carry available, today and selected
 * flags. A picked day is published on selectedDayChanged only after a delay, which the test
 * advances on Robolectric's paused main looper.
 */
package cz.garrolix.android.screens.calendar

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.test.core.app.ApplicationProvider
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.time.TimeUtil
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.BottomSheetCalendarBinding
import cz.garrolix.android.repository.translations.FakeStringProviderImpl
import cz.garrolix.android.screens.calendar.adapter.CalendarPagingAdapter
import cz.garrolix.android.screens.calendar.adapter.DayNameAdapter
import java.time.Duration
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The EPG calendar sheet: month pages over the EPG window (a week either side of today), six weeks a page from Monday. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CalendarSheetManagerTest {

    /**
     * Both defaults are captured when the test instance is created, before the test body changes
     * either zone.
     */
    private val zone = DateTimeZone.getDefault()
    private val javaZone = java.util.TimeZone.getDefault()

    /** The time synchronisation sets the process's zone and the test fixes Joda's clock: both are given back. */
    @After
    fun releaseClockAndZone() {
        DateTimeUtils.setCurrentMillisSystem()
        DateTimeZone.setDefault(zone)
        java.util.TimeZone.setDefault(javaZone)
    }

    @Test
    fun sheetShowsTheSelectedDaysMonthAndReportsThePickedDay() {
        // The pinned instant is a Monday, so today becomes the first cell of the page that begins
        // the week.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 12, 28, 12, 0, DateTimeZone.UTC).millis)
        // TimeUtil is synchronised before the manager and its helpers are built, so everything
        // reads the pinned now in UTC.
        val timeUtil = TimeUtil().apply { synchronizeTime(DateTime.now(DateTimeZone.UTC), DateTimeZone.UTC) }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val months = CalendarPagingAdapter()
        val manager = CalendarSheetManager(FakeStringProviderImpl(context), DayNameAdapter(), months,
            EpgEdgeInfo(timeUtil), TimeInfo(timeUtil))
        // The third argument attaches the inflated sheet to the new CoordinatorLayout parent.
        val binding = BottomSheetCalendarBinding.inflate(LayoutInflater.from(context), CoordinatorLayout(context), true)
        manager.init(binding, View(context))
        val picked = mutableListOf<DateTime>()
        manager.selectedDayChanged.subscribe { picked += it }

        // The selected day is five days after today, inside the window's last week, so its month
        // is the page shown.
        manager.showSheet(DateTime(2027, 1, 2, 0, 0, DateTimeZone.UTC))

        // The window 21 Dec 2026 - 3 Jan 2027 spans two months; January is shown, with no later page.
        assertEquals(2, months.currentList.size)
        // The fake string provider returns the translation id for the month name, followed by two
        // spaces and the year.
        assertEquals("${Translation.JANUARY.translationId}  2027", binding.month.text.toString())
        assertEquals(View.VISIBLE, binding.previousMonth.visibility)
        // No page follows January, so the next arrow is made INVISIBLE rather than removed.
        assertEquals(View.INVISIBLE, binding.nextMonth.visibility)
        val january = months.currentList[1].days
        // Six rows of seven days give 42 cells on every page.
        assertEquals(42, january.size)
        assertEquals(DateTime(2026, 12, 28, 0, 0, DateTimeZone.UTC), january.first().day)
        // Only cells 0 to 6 are available: today at cell 0 plus the six days up to the window's
        // end. The week before today lies on the earlier page.
        assertEquals((0..6).toList(), january.indices.filter { january[it].isAvailable })
        assertEquals(listOf(0), january.indices.filter { january[it].isToday })
        assertEquals(listOf(5), january.indices.filter { january[it].isSelected })

        // Cell 2 is two days after today, and it is passed straight to the adapter's selection
        // callback.
        months.onDaySelected!!(january[2])
        // The day is reported once the sheet has had 300 ms to hide.
        assertEquals(emptyList<DateTime>(), picked)
        // Advancing the paused main looper by 300 ms runs the delayed report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(DateTime(2026, 12, 30, 0, 0, DateTimeZone.UTC)), picked)
    }
}
