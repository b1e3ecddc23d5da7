/*
 * Reads and writes ContentPicture as a JSON object with url and size keys. Reading notes in a bit
 * mask which keys appeared; with both present it calls the primary constructor, otherwise a
 * reflected constructor that takes the mask, so absent parameters get their declared defaults.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentPictureJsonAdapter(moshi: Moshi) : JsonAdapter<ContentPicture>() {
  @Volatile
  private var constructorRef: Constructor<ContentPicture>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("url", "size")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "size")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContentPicture").append(')') }

  public override fun fromJson(reader: JsonReader): ContentPicture {
    // Every bit starts set; reading url clears bit 0 and reading size clears bit 1.
    var mask0 = -1
    var url: String? = null
    var size: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          size = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4; if only url arrived the mask is -2, and the still-set
    // bit 1 tells the constructor to default size.
    if (mask0 == -4) {
      return ContentPicture(
          url = url,
          size = size
      )
    } else {
      // The lookup is cached in the volatile field, so reflection runs once in the usual case; the
      // final null fills the marker parameter.
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<ContentPicture> = this.constructorRef ?:
          ContentPicture::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          url,
          size,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ContentPicture?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("size")
    nullableIntAdapter.toJson(writer, value.size)
    writer.endObject()
  }
}
