/*
 * Converts ViewEnum to and from JSON for Apollo. fromJson reads one string and maps it through
 * ViewEnum.safeValueOf, and toJson writes the enum's rawValue string back.
 */
package cz.garrolix.android.api_content.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import cz.garrolix.android.api_content.type.ViewEnum

/**
 * Reads a ViewEnum from its raw value; an unknown value becomes UNKNOWN__.
 */
object ViewEnum_ResponseAdapter : Adapter<ViewEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewEnum {
    // The !! makes a JSON null fail here with NullPointerException instead of reaching
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return ViewEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ViewEnum,
  ) {
    writer.value(value.rawValue)
  }
}
