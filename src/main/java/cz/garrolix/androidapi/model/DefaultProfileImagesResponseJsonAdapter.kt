/*
 * Converts between JSON with a required images object and DefaultProfileImagesResponse. The images
 * value is parsed by a Map<String, ProfileAvatar> adapter obtained from Moshi. Unknown keys are
 * skipped, and the response is built only after the whole object has been consumed.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.profile.ProfileAvatar

class DefaultProfileImagesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultProfileImagesResponse>() {
  /**
   * selectName yields 0 for images and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("images")

  private val mutableMapOfStringProfileAvatarAdapter: JsonAdapter<Map<String, ProfileAvatar>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ProfileAvatar::class.java), emptySet(), "images")

  override fun toString(): String = "GeneratedJsonAdapter(DefaultProfileImagesResponse)"

  override fun fromJson(reader: JsonReader): DefaultProfileImagesResponse {
    var images: Map<String, ProfileAvatar>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for images throws at once rather than leaving the field unset.
          images = mutableMapOfStringProfileAvatarAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("images", "images", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing images key throws missingProperty, and a repeated key keeps the last value read.
    return DefaultProfileImagesResponse(
        images = images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  /**
   * Writes a single images field; a null value needs a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: DefaultProfileImagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    mutableMapOfStringProfileAvatarAdapter.toJson(writer, value_.images)
    writer.endObject()
  }
}
