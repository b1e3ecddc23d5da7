/*
 * Holds a span of time from one DateTime to another.
 */
package cz.garrolix.android.vast.provider

import org.joda.time.DateTime

internal data class DateTimeBlock(val from: DateTime, val to: DateTime)
