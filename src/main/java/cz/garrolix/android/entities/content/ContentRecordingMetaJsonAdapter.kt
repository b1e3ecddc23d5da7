/*
 * Converts ContentRecordingMeta to and from a JSON object with the keys start, end, channel and
 * obsolete_event. Both doubles go through one shared adapter, and both Content fields go through
 * another adapter from the same Moshi instance. fromJson clears one bit of mask0 for each key it
 * reads. If every key was seen, it calls the constructor directly; if any key was missing, it
 * calls Kotlin's default-argument constructor, found by reflection and cached in constructorRef.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentRecordingMetaJsonAdapter(moshi: Moshi) : JsonAdapter<ContentRecordingMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "channel",
      "obsolete_event")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet<Annotation>(), "start")
  private val nullableContentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java,
      emptySet<Annotation>(), "channel")

  @Volatile
  private var constructorRef: Constructor<ContentRecordingMeta>? = null

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ContentRecordingMeta").append(')') }

  override fun fromJson(reader: JsonReader): ContentRecordingMeta {
    var start: Double? = null
    var end: Double? = null
    var channel: Content? = null
    var obsolete_event: Content? = null
    // Bit i stands for the i-th constructor parameter: start 0x1, end 0x2, channel 0x4,
    // obsolete_event 0x8. A bit that is still set means its key was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          start = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          end = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          channel = nullableContentAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          obsolete_event = nullableContentAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. For example, a JSON object with only start
    // and channel leaves mask0 at 0xfffffffa, so end and obsolete_event fall back to their
    // declared defaults through the reflective constructor.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContentRecordingMeta(
          start = start,
          end = end,
          channel = channel,
          obsolete_event = obsolete_event
      )
    } else {
      // The parameter types must match the data class constructor in order, followed by the Int
      // mask and the marker type; a mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException.
      val localConstructor: Constructor<ContentRecordingMeta> = this.constructorRef ?:
      ContentRecordingMeta::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Content::class.java, Content::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      localConstructor.newInstance(start, end, channel, obsolete_event, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentRecordingMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableDoubleAdapter.toJson(writer, value_.start)
    writer.name("end")
    nullableDoubleAdapter.toJson(writer, value_.end)
    writer.name("channel")
    nullableContentAdapter.toJson(writer, value_.channel)
    writer.name("obsolete_event")
    nullableContentAdapter.toJson(writer, value_.obsolete_event)
    writer.endObject()
  }
}
