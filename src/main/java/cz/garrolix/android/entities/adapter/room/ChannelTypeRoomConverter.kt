/*
 * Room type converters that store a channel type as its enum constant name and read it back with
 * valueOf.
 */
package cz.garrolix.android.entities.adapter.room

import androidx.room.TypeConverter

import cz.garrolix.android.entities.playbase.Channel

import kotlin.jvm.JvmStatic

class ChannelTypeRoomConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toProgramType(string: String): Channel.ChannelType {
            // Throws IllegalArgumentException if the stored text names no constant.
            return Channel.ChannelType.valueOf(string)
        }

        @TypeConverter
        @JvmStatic
        fun fromProgramType(channelType: Channel.ChannelType?): String {
            // A null type is stored as TV, so it reads back as TV.
            return channelType?.toString() ?: Channel.ChannelType.TV.toString()
        }
    }
}
