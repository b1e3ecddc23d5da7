/*
 * Lets Moshi handle the Genre interface by handing each call to the IpGenre adapter taken from the
 * injected Moshi. Writing casts the value, so a Genre that is not an IpGenre throws
 * ClassCastException.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import cz.garrolix.android.entities.playbase.Genre
import cz.garrolix.android.entities.playbase.IpGenre

/**
 * Adapter which reads and writes a Genre as an IpGenre.
 */
class GenreJsonAdapter(private val moshi: Moshi) {
    @ToJson
    fun toJson(writer: JsonWriter, value: Genre) {
        moshi.adapter(IpGenre::class.java).toJson(writer, value as IpGenre)
    }

    /**
     * This one has no annotation, so Moshi does not register it; it returns the JSON text
     * directly.
     */
    fun toJson(value: Genre): String {
        return moshi.adapter(IpGenre::class.java).toJson(value as IpGenre)
    }

    @FromJson
    fun fromJson(reader: JsonReader): Genre? {
        return moshi.adapter(IpGenre::class.java).fromJson(reader) as Genre?
    }
}
