/*
 * FACTORY claims any type whose raw class is List, whatever its element type or annotations, and
 * wraps the adapter that would otherwise be used.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a JSON null in place of a list as an empty list; everything else goes to the next list
 * adapter.
 */
class NullToEmptyListJsonAdapter(private val delegate: JsonAdapter<List<Any?>>) : JsonAdapter<List<Any?>>() {

    override fun fromJson(reader: JsonReader): List<Any?>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token must be consumed before returning, or the reader would stay on it.
            reader.nextNull<Unit>()
            return emptyList()
        }
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: List<Any?>?) {
        // Writing is passed through unchanged; only reading maps null.
        delegate.toJson(writer, value)
    }

    companion object {
        @JvmField
        val FACTORY: Factory = object : Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                if (Types.getRawType(type) != List::class.java) return null
                // nextAdapter skips this factory and returns the adapter Moshi would otherwise
                // pick, so the wrapper never wraps itself.
                return NullToEmptyListJsonAdapter(moshi.nextAdapter(this, type, annotations))
            }
        }
    }
}
