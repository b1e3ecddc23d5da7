/*
 * Room type converters that store a program availability as its enum constant name and restore it
 * with valueOf, which throws IllegalArgumentException for an unknown name.
 */
package cz.garrolix.android.entities.adapter.room

import androidx.room.TypeConverter

import cz.garrolix.android.entities.playbase.Program

import kotlin.jvm.JvmStatic

class ProgramAvailabilityRoomConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toProgramType(string: String): Program.Availability {
            return Program.Availability.valueOf(string)
        }

        @TypeConverter
        @JvmStatic
        fun fromProgramType(programType: Program.Availability): String {
            return programType.toString()
        }
    }
}
