/*
 * Room type converters that store a Joda Duration as milliseconds, using -1 in both directions to
 * mean null.
 */
package cz.garrolix.android.entities.adapter.room

import androidx.room.TypeConverter

import kotlin.jvm.JvmStatic

import org.joda.time.Duration

class DurationRoomConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toDuration(millis: Long): Duration? {
            // -1 is reserved for null, so a duration of exactly -1 ms reads back as null.
            return if (millis == -1L) {
                null
            } else {
                Duration.millis(millis)
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromDuration(duration: Duration?): Long {
            return duration?.millis ?: -1
        }
    }
}
