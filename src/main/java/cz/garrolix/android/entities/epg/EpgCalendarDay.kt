package cz.garrolix.android.entities.epg

import org.joda.time.DateTime

/**
 * @param pageIndex index of view pager page
 * @param isToday whether EPG day is today
 * @param isAvailable whether EPG day is available for requesting programs (TV guide)
 * @param isSelected whether currently EPG day is selected (selected epg grid)
 *
 */
data class EpgCalendarDay(val pageIndex: Int,
                          val day : DateTime,
                          val isToday : Boolean,
                          val isAvailable : Boolean,
                          val isSelected : Boolean = false)
