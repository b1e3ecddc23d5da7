@file:JvmName("EpgCalendarDayKt")

package cz.garrolix.android.entities.epg

import cz.garrolix.android.common.extensions.isIn
import cz.garrolix.android.common.extensions.isToday
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.entities.adapter.moshi.Dummy
import org.joda.time.DateTime

/**
 * Creates instance of EpgCalendarDay with correctly checked values
 */
fun createEpgCalendarDay(pageIndex: Int, day: DateTime, epgEdgeInfo: EpgEdgeInfo, timeInfo: TimeInfo, selectedDay: DateTime): EpgCalendarDay {
    // isSelected uses DateTime equality, which also compares chronology and zone, so a selected
    // day must match in those as well as in instant.
    return EpgCalendarDay(
            pageIndex = pageIndex,
            day = day,
            isToday = day.isToday(timeInfo.now),
            isAvailable = isDayAvailable(day, epgEdgeInfo),
            isSelected = (day == selectedDay))
}

/**
 * Builds list of days of month. It always returns 42 days even if number of days in month
 * is smaller. It always starts with Monday and ends with Sunday. Days previous and next
 * to selected month are included to fill appropriate weeks.
 *
 * @param firstDayOfMonth first day of that month
 * @param epgEdgeInfo EPG edge time info (left and right time edge)
 * @param timeInfo needed for calculation today
 */
fun buildCalendarMonth(pageIndex: Int, firstDayOfMonth: DateTime,
                       epgEdgeInfo: EpgEdgeInfo, timeInfo: TimeInfo,
                       selectedDay: DateTime = Dummy.DATETIME): List<EpgCalendarDay> {
    val dayList = mutableListOf<EpgCalendarDay>()

    // add from previous to calendar right days
    val dayOfWeek = firstDayOfMonth.dayOfWeek // start from 1 which is Monday
    // Joda day-of-week runs 1 (Monday) to 7 (Sunday), so this adds dayOfWeek-1 earlier days plus
    // the first itself; e.g. a Wednesday start (3) adds the Monday, Tuesday and Wednesday.
    for (number in dayOfWeek-1 downTo 0) {
        val day = firstDayOfMonth.minusDays(number)
        dayList.add(createEpgCalendarDay(pageIndex, day, epgEdgeInfo, timeInfo, selectedDay))
    }

    // fill with next days until there are 42 total items
    var tempDay = firstDayOfMonth
    // 42 cells are six full weeks, enough for any month however it starts; the first of the month
    // is already in the list, so filling begins the day after it.
    while (dayList.size < 42) {
        tempDay = tempDay.plusDays(1)
        dayList.add(createEpgCalendarDay(pageIndex, tempDay, epgEdgeInfo, timeInfo, selectedDay))
    }
    
    return dayList
}

fun isDayAvailable(day: DateTime, epgEdgeInfo: EpgEdgeInfo) : Boolean {
    return day.isIn(epgEdgeInfo.leftEdge, epgEdgeInfo.rightEdge.minusDays(1))
}
