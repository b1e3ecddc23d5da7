/*
 * Converts ContentRecommendationMeta to and from a JSON object with the single key recommID.
 * fromJson records in a bit mask whether the key appeared. It then picks between the plain
 * constructor and Kotlin's default-argument constructor, so an absent key gets the class's
 * declared default.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentRecommendationMetaJsonAdapter(moshi: Moshi) : JsonAdapter<ContentRecommendationMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recommID")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "recommID")

  @Volatile
  private var constructorRef: Constructor<ContentRecommendationMeta>? = null

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("ContentRecommendationMeta")
        .append(')') }

  override fun fromJson(reader: JsonReader): ContentRecommendationMeta {
    var recommID: String? = null
    // All bits start set, meaning every parameter is still missing. Bit 0 is cleared when recommID
    // is read, even if its JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          recommID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with only bit 0 cleared, so it means recommID was present. Otherwise the
    // mask is passed on and the constructor uses the default for the bit still set.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ContentRecommendationMeta(
          recommID = recommID
      )
    } else {
      val localConstructor: Constructor<ContentRecommendationMeta> = this.constructorRef ?:
      ContentRecommendationMeta::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          recommID, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ContentRecommendationMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommID")
    nullableStringAdapter.toJson(writer, value_.recommID)
    writer.endObject()
  }
}
