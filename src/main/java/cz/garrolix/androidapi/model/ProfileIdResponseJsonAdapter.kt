/*
 * Converts ProfileIdResponse to and from a JSON object whose one known key, profile, holds a
 * number. That number is read and written through Moshi's Long adapter. Parsing reads the whole
 * object, skips other keys, and fails if profile never appeared. Serializing writes just that key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileIdResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "profile")

  override fun fromJson(reader: JsonReader): ProfileIdResponse {
    // Kept nullable so that a missing key can be told apart from a real value of 0.
    var profile: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profile = longAdapter.fromJson(reader)
          if (profile == null) {
            throw Util.unexpectedNull("profile", "profile", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (profile == null) {
      throw Util.missingProperty("profile", "profile", reader)
    }
    return ProfileIdResponse(
        profile = profile
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    longAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }

  /**
   * 39 is the exact length of GeneratedJsonAdapter(ProfileIdResponse): 20 + 1 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("ProfileIdResponse").append(')')
    }
}
