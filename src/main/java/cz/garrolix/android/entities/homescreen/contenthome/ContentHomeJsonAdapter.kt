/*
 * Converts ContentHome to and from JSON with Moshi and hands the "channels" array to a Moshi
 * adapter for List<ContentHomeChannel>. fromJson uses a bit mask to record which constructor
 * arguments the JSON supplied. When channels is missing, it calls the constructor that fills in
 * Kotlin defaults, which it finds by reflection on first use and then caches. toJson always writes
 * the channels key.
 */
package cz.garrolix.android.entities.homescreen.contenthome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ContentHomeJsonAdapter(moshi: Moshi) : JsonAdapter<ContentHome>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channels")

    private val listOfContentHomeChannelAdapter: JsonAdapter<List<ContentHomeChannel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentHomeChannel::class.java),
            emptySet(), "channels")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ContentHome>? = null

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("ContentHome").append(')') }

    override fun fromJson(reader: JsonReader): ContentHome {
        var channels: List<ContentHomeChannel>? = null
        // A set bit marks an argument left to its default, and -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channels = listOfContentHomeChannelAdapter.fromJson(reader)
                    // A JSON null for channels is rejected, not replaced by the default.
                    if (channels == null) {
                        throw Util.unexpectedNull("channels", "channels", reader)
                    }
                    // Clearing bit 0 records that channels was given, so -1 becomes -2, which is
                    // 1.inv().
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals -2 only when channels was read, so the plain constructor applies. Otherwise
        // bit 0 stays set, and the default emptyList() fills channels.
        return if (mask0 == 1.inv()) {
            ContentHome(
                channels = channels!!
            )
        } else {
            val constructorRef = this.constructorRef ?:
                ContentHome::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            constructorRef.newInstance(
                channels,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentHome?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channels")
        listOfContentHomeChannelAdapter.toJson(writer, value_.channels)
        writer.endObject()
    }
}
