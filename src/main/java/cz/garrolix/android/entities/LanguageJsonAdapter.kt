/*
 * Reads and writes Language values for Moshi as JSON objects whose only key is name. fromJson
 * walks the keys, matches each against the options table and builds the Language once the object
 * closes. toJson writes that same single key and rejects a null Language outright.
 */
package cz.garrolix.android.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LanguageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Language>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Language").append(')')
    }

  override fun fromJson(reader: JsonReader): Language {
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the position of name in options. Both a JSON null and an absent key leave
        // name null, giving Language(null) rather than an error.
        0 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Language(
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: Language?) {
    if (value  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
