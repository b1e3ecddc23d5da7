/*
 * Drives a bottom-sheet month calendar. showSheet records the chosen day, sizes the sheet for the
 * current orientation, rebuilds the day-name row and month pages, then shows the scrim and expands
 * the sheet. The header, the pager callback and both arrow buttons share the same month index and
 * redraw the header after moving it. Picking a day hides the sheet and, after a short delay, emits
 * that day on selectedDayChanged. init must supply the binding before showSheet can do anything,
 * and clear drops the views and cancels any pending emission.
 */
package cz.garrolix.android.screens.calendar

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Resources
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

import cz.garrolix.android.R
import cz.garrolix.android.common.epg.getCalendarFirstPageDate
import cz.garrolix.android.common.epg.getCalendarPageIndex
import cz.garrolix.android.common.epg.getCalendarTotalPageCount
import cz.garrolix.android.common.epg.monthsTranslations
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.extensions.setVisibleOrInvisible
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.dayNameTranslations
import cz.garrolix.android.databinding.BottomSheetCalendarBinding
import cz.garrolix.android.entities.adapter.moshi.Dummy
import cz.garrolix.android.entities.epg.EpgCalendarDay
import cz.garrolix.android.entities.epg.buildCalendarMonth
import cz.garrolix.android.screens.calendar.adapter.CalendarPagingAdapter
import cz.garrolix.android.screens.calendar.adapter.DayNameAdapter
import cz.garrolix.android.screens.calendar.adapter.EpgCalendarMonth
import cz.garrolix.android.ui.SheetManager

import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.joda.time.DateTime

@ActivityScoped
class CalendarSheetManager @Inject constructor(
    private val stringProvider: StringProvider,
    private val dayNameAdapter: DayNameAdapter,
    private val calendarPagingAdapter: CalendarPagingAdapter,
    private val epgEdgeInfo: EpgEdgeInfo,
    private val timeInfo: TimeInfo
): SheetManager {

	/**
	 * Null before init and after clear; every view access goes through a safe call or an early
	 * return, so calls made then do nothing to the views.
	 */
	private var binding: BottomSheetCalendarBinding? = null
    private var calendarBottomSheet: BottomSheetBehavior<View>? = null
    private var scrim: View? = null
    /**
     * Date of pager page 0; page i shows the month found by adding i months to it.
     */
    private var firstPageDate: DateTime = Dummy.DATETIME
    /**
     * Pager position of the visible month, -1 until the first refresh computes it.
     */
    private var currentMonthIndex = -1
    /**
     * Last valid page index, one less than the page count; createMonths builds pages 0 through
     * this value.
     */
    private var totalMonthsIndex = -1
    private var selectedDay: DateTime = Dummy.DATETIME
    /**
     * clear cancels only this job's children, not the job itself, so coroutines launched after a
     * later init still run.
     */
    private val calendarJobs = SupervisorJob()
    private val calendarScope = CoroutineScope(Dispatchers.Main + calendarJobs)
    /**
     * A PublishSubject, so a subscriber only receives days picked after it subscribed.
     */
    val selectedDayChanged: Subject<DateTime> = PublishSubject.create()

    fun init(binding: BottomSheetCalendarBinding, scrim: View) {
        this.binding = binding
        this.scrim = scrim
        initCalendarBottomSheet()
    }

    override fun clear() {
        calendarJobs.children.forEach { it.cancel() }
        binding = null
        scrim = null
        calendarBottomSheet = null
    }

    /**
     * selectedDay must be set before refreshCalendar, because both the page index and the built
     * months read it.
     */
    fun showSheet(day: DateTime) {
        selectedDay = day
        setLayoutParams()
        refreshCalendar()
        scrim?.setVisible()
        binding?.bottomSheetEpgCalendarRoot?.setVisible()
        calendarBottomSheet?.state = STATE_EXPANDED
    }

    override fun hideSheet() {
        scrim?.setGone()
        calendarBottomSheet?.state = STATE_HIDDEN
    }

    /**
     * The sheet starts hiding at once, and the day is stored and emitted only 300 ms later; if
     * clear runs during that delay the coroutine is cancelled and nothing is emitted.
     */
    internal fun onDaySelected(day: EpgCalendarDay) {
        hideSheet()
        calendarScope.launch {
            delay(300)
            selectedDay = day.day
            selectedDayChanged.onNext(selectedDay)
        }
    }

    /**
     * Indexes come first because the header and createMonths read them, and the pager position is
     * set only after the month list has been submitted.
     */
    private fun refreshCalendar() {
        setCalendarIndexes()
        refreshHeader()
        dayNameAdapter.submitList(getDayNames())
        calendarPagingAdapter.submitList(createMonths())
        setCurrentMonthListPosition()
    }

    private fun setCalendarIndexes() {
        setFirstPageMonth()
        setCurrentMonthIndex()
        setTotalMonthIndex()
    }

    private fun refreshHeader() {
        val binding = binding ?: return
        binding.month.text = getTitle()
        // With three pages (totalMonthsIndex 2), index 0 shows only the next arrow, and index 2
        // shows only the previous arrow.
        binding.previousMonth.setVisibleOrInvisible(currentMonthIndex > 0)
        binding.nextMonth.setVisibleOrInvisible(currentMonthIndex < totalMonthsIndex)
    }

    private fun initCalendarBottomSheet() {
        val binding = binding ?: return
        // Hideable with collapse skipped, so the sheet moves only between hidden and expanded.
        calendarBottomSheet = BottomSheetBehavior.from<View>(binding.bottomSheetEpgCalendarRoot).apply {
            isHideable = true
            skipCollapsed = true
            state = STATE_HIDDEN
        }
        calendarBottomSheet?.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Covers hiding by a swipe as well as by code: the root is set gone and hideSheet
                // also removes the scrim.
                if (newState == STATE_HIDDEN) {
                    binding.bottomSheetEpgCalendarRoot.setGone()
                    hideSheet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        binding.monthList.apply {
            calendarPagingAdapter.onDaySelected = { onDaySelected(it) }
            adapter = calendarPagingAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Swipes update the shared index, so the title and arrows follow the visible page.
                override fun onPageSelected(position: Int) {
                    currentMonthIndex = position
                    refreshHeader()
                    super.onPageSelected(position)
                }
            })
        }

        binding.dayNamesList.apply {
            adapter = dayNameAdapter
            layoutManager = GridLayoutManager(context, CALENDAR_COLUMNS_COUNT)
        }

        // The index is not bounds-checked here; it relies on refreshHeader hiding this arrow at
        // page 0.
        binding.previousMonth.setOnClickListener {
            currentMonthIndex--
            setCurrentMonthListPosition()
            refreshHeader()
        }

        // Likewise relies on the next arrow being hidden once the index reaches totalMonthsIndex.
        binding.nextMonth.setOnClickListener {
            currentMonthIndex++
            setCurrentMonthListPosition()
            refreshHeader()
        }
    }

    /**
     * monthOfYear is 1-based, so month 1 reads translation index 0; page index 2 from a first page
     * in month 11 gives month 1 of the following year. The format puts two spaces between the
     * month name and the year.
     */
    private fun getTitle(): String {
        val firstDayOfMonth = getFirstDayOfMonth(currentMonthIndex)
        return String.format("%s  %s",
                stringProvider.translate(monthsTranslations[firstDayOfMonth.monthOfYear - 1]),
                firstDayOfMonth.year)
    }

    private fun getDayNames() = dayNameTranslations.map { stringProvider.translate(it) }

    private fun setFirstPageMonth() {
        firstPageDate = getCalendarFirstPageDate(epgEdgeInfo)
    }

    private fun setCurrentMonthIndex() {
        currentMonthIndex = getCalendarPageIndex(firstPageDate, selectedDay)
    }

    private fun setTotalMonthIndex() {
        totalMonthsIndex = getCalendarTotalPageCount(epgEdgeInfo) - 1
    }

    /**
     * Joda's plusMonths keeps the day-of-month where it can, so this is the first of a month only
     * if firstPageDate is.
     */
    private fun getFirstDayOfMonth(pageIndex: Int): DateTime {
        return firstPageDate.plusMonths(pageIndex)
    }

    /**
     * Scrolls smoothly. The resulting onPageSelected sets the same index again and redraws the
     * header.
     */
    private fun setCurrentMonthListPosition() {
        binding?.monthList?.setCurrentItem(currentMonthIndex, true)
    }

    /**
     * One page per index. If the page count is zero, totalMonthsIndex is -1, the range is empty
     * and no pages are built.
     */
    private fun createMonths(): List<EpgCalendarMonth> {
        return (0..totalMonthsIndex).map {
            EpgCalendarMonth(it, buildCalendarMonth(it, getFirstDayOfMonth(it), epgEdgeInfo, timeInfo, selectedDay))
        }
    }

    /**
     * Orientation is read on every showing, so turning the device between showings picks up the
     * matching dimensions. The current constraints are cloned so that only the listed widths and
     * margins change.
     */
    private fun setLayoutParams() {
        val binding = binding ?: return
        val resources = binding.bottomSheetEpgCalendarRoot.context.resources
        val orientation = resources.configuration.orientation

        val view = binding.bottomSheetEpgCalendarRoot
        val maxWidth = getMaxWidth(resources, orientation).toInt()
        val titleMarginTop = getTitleMarginTop(resources, orientation).toInt()
        val bottomMargin = getBottomMargin(resources, orientation).toInt()

        ConstraintSet().run {
            clone(view)
            constrainMaxWidth(binding.monthList.id, maxWidth)
            constrainMaxWidth(binding.dayNamesList.id, maxWidth)
            constrainMaxWidth(binding.monthHeader.id, maxWidth)
            setMargin(binding.monthHeader.id, TOP, titleMarginTop)
            setMargin(binding.monthList.id, BOTTOM, bottomMargin)
            applyTo(view)
        }
    }

    /**
     * getDimension returns pixels as a float, and the caller truncates them with toInt.
     */
    private fun getMaxWidth(resources: Resources, orientation: Int) = resources.getDimension(
            if (orientation == ORIENTATION_PORTRAIT) R.dimen.epg_calendar_max_width_portrait
            else R.dimen.epg_calendar_max_width_landscape)

    private fun getTitleMarginTop(resources: Resources, orientation: Int) = resources.getDimension(
            if (orientation == ORIENTATION_PORTRAIT) R.dimen.epg_calendar_margin_title_portrait
            else R.dimen.epg_calendar_margin_title_landscape)

    private fun getBottomMargin(resources: Resources, orientation: Int) = resources.getDimension(
            if (orientation == ORIENTATION_PORTRAIT) R.dimen.epg_calendar_margin_bottom_portrait
            else R.dimen.epg_calendar_margin_bottom_landscape)

    companion object {
        // One grid column per weekday name in the day-name row.
        const val CALENDAR_COLUMNS_COUNT = 7
    }

}
