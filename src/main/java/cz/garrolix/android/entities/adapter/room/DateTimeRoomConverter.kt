/*
 * Room type converters that store a Joda DateTime as epoch milliseconds, using -1 in both
 * directions to mean null.
 */
package cz.garrolix.android.entities.adapter.room

import androidx.room.TypeConverter

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime

class DateTimeRoomConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toDateTime(millis: Long): DateTime? {
            // -1 is reserved for null, so an instant of exactly -1 ms reads back as null.
            return if (millis == -1L) {
                null
            } else {
                DateTime(millis)
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromDateTime(dateTime: DateTime?): Long {
            return dateTime?.millis ?: -1
        }
    }
}
