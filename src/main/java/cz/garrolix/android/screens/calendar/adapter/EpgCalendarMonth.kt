/*
 * Pairs a page position with that month's list of calendar days.
 */
package cz.garrolix.android.screens.calendar.adapter

import cz.garrolix.android.entities.epg.EpgCalendarDay

data class EpgCalendarMonth(
        val position: Int,
        val days: List<EpgCalendarDay>
)
