/*
 * Room type converters that pack a genre list into one string, writing each genre as "id:name" and
 * joining them with '|', then split that string back into genres.
 */
package cz.garrolix.android.entities.adapter.room

import androidx.room.TypeConverter

import cz.garrolix.android.entities.playbase.IpGenre

import kotlin.jvm.JvmStatic

class GenresRoomConverter {
    companion object {
        @TypeConverter
        @JvmStatic
        fun toGenres(string: String?): List<IpGenre> {
            val list = mutableListOf<IpGenre>()
            // A null string gives an empty list; an empty string splits into one empty piece, and
            // the size check drops it.
            string?.split("|")?.forEach {
                val genreList = it.split(":")
                // Only pieces with exactly one ':' are kept, so "7:Drama" gives
                // IpGenre("7","Drama") but "a:b:c" is dropped.
                if (genreList.size == 2) {
                    list.add(IpGenre(genreList[0], genreList[1]))
                }
            }
            return list
        }

        @TypeConverter
        @JvmStatic
        fun fromDateTime(genres: List<IpGenre>?): String {
            // Null and empty lists both become "", which reads back as an empty list.
            if (genres.isNullOrEmpty()) {
                return ""
            }

            val builder = StringBuilder()
            genres.forEach {
                builder.append("${it.id}:${it.name}|")
            }

            return builder.toString().let {
                // Last character is '|' so it has to be trimmed
                it.substring(0, it.length -1)
            }
        }
    }
}
