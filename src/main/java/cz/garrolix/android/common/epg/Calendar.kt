/*
 * Works out month-based paging for an EPG calendar. The first page is the first day of the left
 * edge's month, and page counts and indices are differences of absolute month numbers
 * (year*12+month), so days and times never affect paging.
 */
package cz.garrolix.android.common.epg

import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.common.translations.Translation
import org.joda.time.DateTime

fun getMonthsTranslations() = arrayOf(Translation.JANUARY, Translation.FEBRUARY, Translation.MARCH, Translation.APRIL, Translation.MAY, Translation.JUNE, Translation.JULY, Translation.AUGUST, Translation.SEPTEMBER, Translation.OCTOBER, Translation.NOVEMBER, Translation.DECEMBER)

/**
 * Renames the Java getter because the default name would clash with getMonthsTranslations().
 */
@get:JvmName("monthsTranslationsArray")
val monthsTranslations get() = getMonthsTranslations()

fun getCalendarFirstPageDate(epgEdgeInfo: EpgEdgeInfo) : DateTime =
		DateTime(epgEdgeInfo.leftEdge.year, epgEdgeInfo.leftEdge.monthOfYear, 1, 0, 0)

/**
 * Example: from 2023-11 to 2024-02 gives (2024*12+2)-(2023*12+11) = 3. A `to` before `from` gives
 * a negative result.
 */
fun getCalendarMonthCount(from: DateTime, to: DateTime) : Int =
		with(listOf(from, to).map { it.year*12+it.monthOfYear }) { this[1]-this[0] }

/**
 * Adds one because both edge months get a page, so equal edges still give one page.
 */
fun getCalendarTotalPageCount(epgEdgeInfo: EpgEdgeInfo) : Int =
		getCalendarMonthCount(epgEdgeInfo.leftEdge, epgEdgeInfo.rightEdge)+1

fun getCalendarPageIndex(firstPageMonth: DateTime, dateTime: DateTime) : Int =
		getCalendarMonthCount(firstPageMonth, dateTime)
